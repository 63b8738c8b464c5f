/*
 * Offers GA and scheme drawing buttons for the first Drawings entry held in GlobalModel, showing
 * each only when its file list is non-empty. Each button opens DrawCategoryDetails with its list.
 * Contact details come from the scan model in GlobalModel. GlobalModel must already hold a
 * non-empty drawings list, which AllDetails sets before starting this screen.
 */
package com.zenrevo.myassetsin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.myassetsin.Adapter.MainAdapter;
import com.zenrevo.myassetsin.Model.Drawings;
import com.zenrevo.myassetsin.Model.FileDetails;
import com.zenrevo.myassetsin.Model.GlobalModel;
import com.zenrevo.myassetsin.Model.HtmlToPdfModel;
import com.zenrevo.myassetsin.Model.MainListModel;
import com.zenrevo.myassetsin.Model.ScandetailsModel;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;

import java.util.ArrayList;

public class DrawDetails extends AbbActivity {

    Drawings drawContactDetails;
    TextView txt_callUs, txt_emailUs, txt_privacyLnk, txt_mainheader, txt_contactus, txt_subText;
    Button btn_ga, btn_sch;
    RecyclerView mmSubRecyclerView;
    MainAdapter mmSubviewAdapter;
    ArrayList<MainListModel> mmsub_list =  new ArrayList<>();
    String schData, gaData;
    HtmlToPdfModel htmlToPdfModel;
    ProgressDialog progressDialog;
    ScandetailsModel scandetailsModel = new ScandetailsModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);

        setActionBarStuff(true, false, "ELDS Products");

        txt_callUs = findViewById(R.id.callus);
        txt_emailUs = findViewById(R.id.emailus);
        txt_privacyLnk = findViewById(R.id.privcylnk);
        btn_ga = findViewById(R.id.btn_ga);
        btn_sch = findViewById(R.id.btn_sch);

        // Read from GlobalModel, so the contact details match whichever scan result it currently
        // holds.
        scandetailsModel = GlobalModel.getScandetailsModel();
        Utils.setContactDetailsScan(scandetailsModel, txt_callUs, txt_emailUs, txt_privacyLnk, DrawDetails.this);

        // Indexing 0 throws if the stored list is empty; AllDetails only shows its drawings button
        // when the first entry has files.
        ArrayList<FileDetails> gaDraw = GlobalModel.getDrawings().get(0).getGaDraw();
        ArrayList<FileDetails> schemeDraw = GlobalModel.getDrawings().get(0).getSchemeDraw();

        // Buttons are only raised to VISIBLE here; otherwise they keep their layout visibility.
        if(!gaDraw.isEmpty())
        {
            btn_ga.setVisibility(View.VISIBLE);
        }

        if(!schemeDraw.isEmpty())
        {
            btn_sch.setVisibility(View.VISIBLE);
        }

        // The listeners capture the two local lists, which are effectively final, and pass each
        // under the fileDetails key that DrawCategoryDetails reads back.
        btn_ga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent nxtIntent = new Intent(getApplicationContext(), DrawCategoryDetails.class);
                nxtIntent.putExtra("fileDetails", gaDraw);
                startActivity(nxtIntent);
            }
        });

        btn_sch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nxtIntent = new Intent(getApplicationContext(), DrawCategoryDetails.class);
                nxtIntent.putExtra("fileDetails", schemeDraw);
                startActivity(nxtIntent);
            }
        });
    }
}
