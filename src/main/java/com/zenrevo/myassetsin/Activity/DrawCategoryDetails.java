/*
 * Lists the drawing files passed in the fileDetails extra, labelling each with a short name taken
 * from its URL. Tapping a file opens its URL in the drawing PDF viewer. Contact details come from
 * the scan model in GlobalModel when files were passed.
 */
package com.zenrevo.myassetsin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.myassetsin.Adapter.DrawAdapter;
import com.zenrevo.myassetsin.Model.FileDetails;
import com.zenrevo.myassetsin.Model.GlobalModel;
import com.zenrevo.myassetsin.Model.MainListModel;
import com.zenrevo.myassetsin.Model.ScandetailsModel;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class DrawCategoryDetails extends AbbActivity implements DrawAdapter.OnItemClickListner {

    TextView txt_mainHeader, txt_header, txt_contactUs, txt_callUs, txt_emailUs, txt_privcylnk;
    RecyclerView mRecyclerView;
    List<MainListModel> sublist = new ArrayList<>();
    Integer position;
    ScandetailsModel scandetailsModel = new ScandetailsModel();
    ArrayList<FileDetails> fileDetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_details);

        txt_callUs = findViewById(R.id.callus);
        txt_emailUs = findViewById(R.id.emailus);
        txt_privcylnk = findViewById(R.id.privcylnk);
        txt_mainHeader = findViewById(R.id.mainhead);
        txt_header = findViewById(R.id.txt_header);
        txt_contactUs = findViewById(R.id.contactus);

        txt_mainHeader.setTypeface(Utils.boldTypeFace);
        txt_contactUs.setTypeface(Utils.medTypeFace);
        txt_header.setTypeface(Utils.medTypeFace);

        setActionBarStuff(true, false, "ELDS Products");

        // DrawDetails sends no Position, so on arrival from there this is 0.
        position = getIntent().getIntExtra("Position", 0);
        fileDetails = (ArrayList<FileDetails>) getIntent().getSerializableExtra("fileDetails");

        // With no files, the default-constructed model feeds the contact fields instead.
        if (fileDetails != null && !fileDetails.isEmpty()) {
            scandetailsModel = GlobalModel.getScandetailsModel();
        }

        Utils.setContactDetailsScan(scandetailsModel, txt_callUs, txt_emailUs, txt_privcylnk, DrawCategoryDetails.this);

        if (fileDetails != null) {
            for (int i = 0; i < fileDetails.size(); i++) {
                // Label is the file name (fifth path segment) without extension, at most 50 chars
                String str_desc = fileDetails.get(i).getFileUrl().split("/")[4].split("\\.")[0];
                String s = str_desc.substring(0, Math.min(str_desc.length(), 50));
                sublist.add(new MainListModel(s, ""));
            }
        }

        mRecyclerView = findViewById(R.id.recyler_drawDetails);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Labels were added in list order, so label i pairs with fileDetails entry i.
        RecyclerView.Adapter mSubAdapter = new DrawAdapter(this, sublist, this, fileDetails);
        mRecyclerView.setAdapter(mSubAdapter);
    }

    @Override
    public void onItemListner(Integer pos, FileDetails fileDetails) {
        // Passes the tapped position and only the URL string, not the FileDetails object.
        Intent nxtPDF = new Intent(DrawCategoryDetails.this, ShowDrawingPDFActivity.class);
        nxtPDF.putExtra("Position", pos);
        nxtPDF.putExtra("File", fileDetails.getFileUrl());
        startActivity(nxtPDF);
    }
}
