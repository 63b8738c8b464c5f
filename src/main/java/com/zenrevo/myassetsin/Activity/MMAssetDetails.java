/*
 * Shows contact details and four document buttons for the product group chosen by the "position"
 * extra. Utils.setContactDetails fills the contact views from GlobalModel's product group at that
 * index. Each button opens the PDF viewer with a different reference from the shared asset values
 * (datasheet, GAD, terminal box or catalogue), with spaces replaced by %20. Buttons do nothing
 * while that asset data is null, and the lifecycle overrides only call through to the superclass.
 */
package com.zenrevo.myassetsin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenrevo.myassetsin.Model.GlobalModel;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;

public class MMAssetDetails extends AbbActivity{
     Button mmAssetOne, mmAssetTwo, mmAssetThree, mmAssetFour;
    ProgressDialog progressDialog;
    /**
     * Index into the main model's product groups; it defaults to 0 when the extra is absent.
     */
    Integer position = 0;
    TextView mainHead, callUs, emailUs, privacyLnk, contactUS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmassets);
        // position must be a valid index into the product groups list used below.
        position = getIntent().getIntExtra("position",0);
        mainHead = findViewById(R.id.mainhead);
        mainHead.setTypeface(Utils.boldTypeFace);
        setActionBarStuff(true,true,"Motor Master");
        callUs = findViewById(R.id.callus);
        emailUs = findViewById(R.id.emailus);
        privacyLnk = findViewById(R.id.privcylnk);
        contactUS = findViewById(R.id.contactus);
        contactUS.setTypeface(Utils.medTypeFace);
        // Fills the call, email and privacy views from the selected product group, with this
        // activity as context.
        Utils.setContactDetails(GlobalModel.getMainModel().getProduct_groups().get(position),callUs,emailUs,privacyLnk,MMAssetDetails.this);
        emailUs.setTypeface(Utils.lightTypeFace);
        callUs.setTypeface(Utils.lightTypeFace);
        privacyLnk.setTypeface(Utils.lightTypeFace);
        mmAssetOne = findViewById(R.id.mmassetone);
        mmAssetTwo = findViewById(R.id.mmassettwo);
        mmAssetThree = findViewById(R.id.mmassetthree);
        mmAssetFour = findViewById(R.id.mmassetfour);
        mmAssetOne.setTypeface(Utils.regTypeFace);
        mmAssetTwo.setTypeface(Utils.regTypeFace);
        mmAssetThree.setTypeface(Utils.regTypeFace);
        mmAssetFour.setTypeface(Utils.regTypeFace);
        mmAssetOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared data is re-read on each tap, so later changes to the model are seen;
                // the null check ignores taps until data exists.
                if (GlobalModel.getMmAssetValues().getData()!=null) {
                    Intent intent = new Intent(MMAssetDetails.this, ShowMMPDFActivtiy.class);
                    // Every space becomes %20, e.g. "Data Sheet.pdf" becomes "Data%20Sheet.pdf";
                    // replaceAll takes a regex, and a single space matches itself.
                    intent.putExtra("file_name", GlobalModel.getMmAssetValues().getData().getDatasheet_reference().replaceAll(" ","%20"));
                    startActivity(intent);
                }

            }
        });
        mmAssetTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalModel.getMmAssetValues().getData() != null) {
                    Intent intent = new Intent(MMAssetDetails.this, ShowMMPDFActivtiy.class);
                    // Same pattern, using the GAD reference.
                    intent.putExtra("file_name", GlobalModel.getMmAssetValues().getData().getGad_reference().replaceAll(" ","%20"));
                    startActivity(intent);
                }

            }
        });
        mmAssetThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalModel.getMmAssetValues().getData() != null) {
                    Intent intent = new Intent(MMAssetDetails.this, ShowMMPDFActivtiy.class);
                    // Same pattern, using the terminal box reference.
                    intent.putExtra("file_name", GlobalModel.getMmAssetValues().getData().getTerminal_box().replaceAll(" ","%20"));
                    startActivity(intent);
                }

            }
        });
        mmAssetFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalModel.getMmAssetValues().getData() != null) {
                    Intent intent = new Intent(MMAssetDetails.this, ShowMMPDFActivtiy.class);
                    // Same pattern, using the catalogue reference.
                    intent.putExtra("file_name", GlobalModel.getMmAssetValues().getData().getCatalogue().replaceAll(" ","%20"));
                    startActivity(intent);
                }

            }
        });


    }

    /**
     * Creates the dialog once and reuses it on later calls; each call resets the title and message
     * before showing.
     */
    private void showProgressBar(){
        if(progressDialog ==null){
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle("Fetching");
        progressDialog.setMessage("Fetching latest data");
        progressDialog.show();
    }
    /**
     * Needs showProgressBar to have run first; until then progressDialog is null.
     */
    private void hideProgressBar(){
        progressDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
