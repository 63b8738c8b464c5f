/*
 * Looks up one asset by the text read from its label and, on success, fills this screen from the
 * answer. onCreate binds the views, wires the details button and then calls getScanDetails with
 * the "Barcodevalue" extra. The request runs through Retrofit and its callback runs later. On a
 * "success" status the answer is first stored in GlobalModel, then the header, contact links and
 * list are filled and the details button is made visible. Any other outcome only shows a toast and
 * leaves the screen as it was.
 */
package com.zenrevo.myassetsin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.myassetsin.API.APIClient;
import com.zenrevo.myassetsin.API.APIConstants;
import com.zenrevo.myassetsin.Adapter.MainAdapter;
import com.zenrevo.myassetsin.Model.GlobalModel;
import com.zenrevo.myassetsin.Model.MainListModel;
import com.zenrevo.myassetsin.Model.ProductDetails;
import com.zenrevo.myassetsin.Model.ScandetailsModel;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for the asset whose label carried "Barcodevalue", keeps it in GlobalModel, lists its six
 * label rows and opens its documents in AllDetails.
 */
public class ScanDetails extends AbbActivity {

    /**
     * Bound once in onCreate and read again inside the network callback, so they must stay fields
     * rather than locals.
     */
    TextView txt_callUs, txt_emailUs, txt_privacyLnk, txt_mainheader, txt_contactus;
    Button btn_details;
    RecyclerView mmSubRecyclerView;
    /**
     * A new dialog is made for each request; both callbacks dismiss it.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_details);
        setActionBarStuff(true, true, "My Assets");

        txt_callUs = findViewById(R.id.callus);
        txt_emailUs = findViewById(R.id.emailus);
        txt_privacyLnk = findViewById(R.id.privcylnk);
        txt_mainheader = findViewById(R.id.mainhead);
        txt_contactus = findViewById(R.id.contactus);
        btn_details = findViewById(R.id.btn_details);
        mmSubRecyclerView = findViewById(R.id.scan_list);

        txt_mainheader.setTypeface(Utils.boldTypeFace);
        txt_contactus.setTypeface(Utils.medTypeFace);
        btn_details.setTypeface(Utils.regTypeFace);
        // Without a layout manager the RecyclerView lays out no rows, even after an adapter is
        // set.
        mmSubRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        btn_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ScanDetails.this, AllDetails.class);
                // No asset data travels in the intent; the callback below keeps the answer in
                // GlobalModel instead.
                intent.putExtra("ScanDetails", "ScanDetails");
                startActivity(intent);
            }
        });

        // Nothing is restored from savedInstanceState, so the lookup runs again on every creation,
        // including after a rotation.
        getScanDetails(getIntent().getStringExtra("Barcodevalue"));
    }

    private void getScanDetails(String barcode) {
        // With no network the method returns before the dialog exists, so nothing is sent and
        // nothing needs dismissing.
        if (!Utils.showNetworkStatus())
            return;
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait..");
        progressDialog.show();

        // Only the webkey and the label text are set; the other request fields stay unset.
        ProductDetails req = new ProductDetails();
        req.setWebkey(APIConstants.MVWEBKEY);
        req.setQrcode(barcode);
        APIClient.getAPIInterface().getScanDetails(req, "application/json").enqueue(new Callback<ScandetailsModel>() {
            @Override
            public void onResponse(Call<ScandetailsModel> call, Response<ScandetailsModel> response) {
                // Dismissed before any check so that every outcome, success or not, closes the
                // dialog.
                progressDialog.dismiss();
                // Retrofit gives a null body for a non-2xx answer, which the null test below turns
                // into the generic toast.
                ScandetailsModel scandetailsModel = response.body();
                // Only a "success" status lists the asset; any other status is shown as it is.
                if (scandetailsModel == null || !scandetailsModel.getStatus().equalsIgnoreCase("success")) {
                    Toast.makeText(ScanDetails.this, scandetailsModel == null ? "Something Wrong Please try later" : scandetailsModel.getStatus(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored before the views are filled, so the details screen opened from the button
                // can find this answer.
                GlobalModel.setScandetailsModel(scandetailsModel);
                txt_mainheader.setText(scandetailsModel.getpHeader());
                Utils.setContactDetailsScan(scandetailsModel, txt_callUs, txt_emailUs, txt_privacyLnk, ScanDetails.this);
                // Each successful answer gets a fresh adapter, replacing any earlier one.
                mmSubRecyclerView.setAdapter(new MainAdapter(new ArrayList<MainListModel>(), ScanDetails.this, GlobalModel.getMainModel(), 6));
                btn_details.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ScandetailsModel> call, Throwable t) {
                progressDialog.dismiss();
                // Reached on network or parsing errors; the toast shows the exception's class and
                // message.
                Toast.makeText(ScanDetails.this, "" + t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
