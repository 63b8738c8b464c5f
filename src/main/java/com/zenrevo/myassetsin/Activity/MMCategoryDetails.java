/*
 * Shows five spinners (rating, voltage, pole, mounting, frequency) for the category passed in the
 * launching intent, then opens MMAssetDetails for the chosen combination. onCreate starts
 * getMMCategories, whose callback stores the returned parameter arrays; setCategoryDetails copies
 * them into the five lists, and setDetails then builds the spinner adapters. Choosing a pole swaps
 * the rating spinner's list for a filtered copy that depends on the category. The proceed button
 * is wired only in setDetails and sends every selection to getMMAssetDetails. Both requests share
 * one progress dialog, which is shown before enqueueing and dismissed in each callback.
 */
package com.zenrevo.myassetsin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrevo.myassetsin.API.APIClient;
import com.zenrevo.myassetsin.API.APIConstants;
import com.zenrevo.myassetsin.Model.GlobalModel;
import com.zenrevo.myassetsin.Model.MMAssetParams;
import com.zenrevo.myassetsin.Model.MMAssetValues;
import com.zenrevo.myassetsin.Model.ProductDetails;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MMCategoryDetails extends AbbActivity {
    private Spinner mSpinnerRating, mSpinnerVoltage, mSpinnerPole, mSpinnerMounting, mSpinnerFrequency;
    /**
     * Value lists from the latest parameter response; each is cleared and refilled in
     * setCategoryDetails before the spinners are rebuilt.
     */
    ArrayList<String> ratingData = new ArrayList<>();
    ArrayList<String> poleData = new ArrayList<>();
    ArrayList<String> voltageData = new ArrayList<>();
    ArrayList<String> frequencyData = new ArrayList<>();
    ArrayList<String> mountingData = new ArrayList<>();

    TextView ratingText, poleText, voltageText, frequencyText, mountingText;
    ProgressDialog progressDialog;

    private Button mBtnProceed;
    /**
     * Category and list position come from the launching intent and are forwarded unchanged to
     * MMAssetDetails; the category also goes into both requests and picks the rating filters in
     * the pole listener.
     */
    String category;
    Integer position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mmdetails);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        category = intent.getStringExtra("category");
        // position falls back to 0 when the extra is absent; a missing category extra leaves
        // category null.
        position = intent.getIntExtra("position", 0);

        ratingText = findViewById(R.id.lbl_rating);
        voltageText = findViewById(R.id.lbl_voltage);
        poleText = findViewById(R.id.lbl_pole);
        mountingText = findViewById(R.id.lbl_mounting);
        frequencyText = findViewById(R.id.lbl_frequency);

        ratingText.setTypeface(Utils.medTypeFace);
        voltageText.setTypeface(Utils.medTypeFace);
        poleText.setTypeface(Utils.medTypeFace);
        frequencyText.setTypeface(Utils.medTypeFace);
        mountingText.setTypeface(Utils.medTypeFace);

        // setDetails, which attaches the adapters and the proceed listener, runs only from a 200
        // response of this asynchronous request.
        getMMCategories();
        setActionBarStuff(true, true, "Motor Master");
    }

    /**
     * Creates the dialog once and reuses it for both requests; the title and message are set again
     * on every show.
     */
    private void showProgressBar() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(MMCategoryDetails.this);
        }

        progressDialog.setTitle("Fetching");
        progressDialog.setMessage("Fetching latest data");
        progressDialog.show();
    }

    /**
     * Relies on showProgressBar having run first, which both request methods do before enqueueing.
     */
    private void hideProgressBar() {
        progressDialog.dismiss();
    }


    /**
     * Clearing first keeps a repeated fetch from duplicating entries; the arrays are then read
     * from GlobalModel.getMmAssetParams().
     */
    private void setCategoryDetails(){
        ratingData.clear();
        voltageData.clear();
        poleData.clear();
        mountingData.clear();
        frequencyData.clear();

        ratingData.addAll(Arrays.asList(GlobalModel.getMmAssetParams().getData().getRating()));
        voltageData.addAll(Arrays.asList(GlobalModel.getMmAssetParams().getData().getVoltage()));
        poleData.addAll(Arrays.asList(GlobalModel.getMmAssetParams().getData().getPole()));
        mountingData.addAll(Arrays.asList(GlobalModel.getMmAssetParams().getData().getMounting()));
        frequencyData.addAll(Arrays.asList(GlobalModel.getMmAssetParams().getData().getFrequency()));
        setDetails();
    }


    /**
     * Posts the category with the MM webkey and JSON headers; when Utils.showNetworkStatus()
     * reports no network it returns at once, without showing the dialog.
     */
    void getMMCategories() {

        if (!Utils.showNetworkStatus())
            return;

        showProgressBar();
        ProductDetails req = new ProductDetails();
        req.setWebkey(APIConstants.MMWEBKEY);
        req.setCategory(category);

        Call<MMAssetParams> call = APIClient.getAPIInterface().getAssetParamValues(req, "application/json", "application/json");
        call.enqueue(new Callback<MMAssetParams>() {
            @Override
            public void onResponse(Call<MMAssetParams> call, Response<MMAssetParams> response) {
                try {
                    // Only HTTP 200 fills the spinners; any other code, or a body that can't be
                    // bound, shows a toast and leaves them as they were.
                    if (response.code() == 200) {
                        Utils.getGlobalModel().setMmAssetParams(response.body());
                        setCategoryDetails();

                    } else {
                        Toast.makeText(getApplicationContext(), "Something Wrong Please try later", Toast.LENGTH_SHORT).show();
                        // If reading the error body throws, the catch below shows the same toast a
                        // second time.
                        response.errorBody().string();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Something Wrong Please try later", Toast.LENGTH_SHORT).show();
                }
                // Placed after the try/catch so the dialog closes on success, on a non-200 code
                // and on an exception alike.
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<MMAssetParams> call, Throwable t) {
                // A transport failure only closes the dialog, with no message, and leaves the
                // spinners as they were.
                hideProgressBar();
            }
        });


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

    /**
     * Builds a fresh adapter for each spinner from the value lists, precomputes subsets of
     * ratingData per category and pole, and wires the pole listener and the proceed button. Each
     * call looks up the views again and replaces their adapters and listeners, so it can safely
     * run again after a new fetch.
     */
    private void setDetails() {
        // Voltage
        mSpinnerVoltage = findViewById(R.id.spnr_voltage);
        ArrayAdapter<String> voltageAdapter = new ArrayAdapter<String>(
                MMCategoryDetails.this, R.layout.spinner_list_item);
        // Closed spinners show their row with spinner_list_item and open lists with spinner_item.
        voltageAdapter.setDropDownViewResource(R.layout.spinner_item);
        voltageAdapter.addAll(voltageData);
        mSpinnerVoltage.setAdapter(voltageAdapter);
        // Pole
        mSpinnerPole = findViewById(R.id.spnr_pole);
        ArrayAdapter<String> poleAdapter = new ArrayAdapter<String>(
                MMCategoryDetails.this, R.layout.spinner_list_item);
        poleAdapter.setDropDownViewResource(R.layout.spinner_item);
        poleAdapter.addAll(poleData);
        mSpinnerPole.setAdapter(poleAdapter);
        // Mounting
        mSpinnerMounting = findViewById(R.id.spnr_mounting);
        ArrayAdapter<String> mountingAdapter = new ArrayAdapter<String>(
                MMCategoryDetails.this, R.layout.spinner_list_item);
        mountingAdapter.setDropDownViewResource(R.layout.spinner_item);
        mountingAdapter.addAll(mountingData);
        mSpinnerMounting.setAdapter(mountingAdapter);
        // Frequency
        mSpinnerFrequency = findViewById(R.id.spnr_frequency);
        ArrayAdapter<String> frequencyAdapter = new ArrayAdapter<String>(
                MMCategoryDetails.this, R.layout.spinner_list_item);
        frequencyAdapter.setDropDownViewResource(R.layout.spinner_item);
        frequencyAdapter.addAll(frequencyData);
        mSpinnerFrequency.setAdapter(frequencyAdapter);
        // Rating
        mSpinnerRating = findViewById(R.id.spnr_rating);
        ArrayAdapter<String> ratingAdapter = new ArrayAdapter<String>(
                MMCategoryDetails.this, R.layout.spinner_list_item);
        ratingAdapter.setDropDownViewResource(R.layout.spinner_item);
        ratingAdapter.addAll(ratingData);
        mSpinnerRating.setAdapter(ratingAdapter);

        //IE2 category adapters
        final ArrayList ie2p2Data = new ArrayList();
        ie2p2Data.addAll(ratingData);
        ie2p2Data.remove("0.12");
        ie2p2Data.remove("0.18");
        ie2p2Data.remove("0.25");
        ie2p2Data.remove("150");
        ie2p2Data.remove("275");
        ie2p2Data.remove("400");

        final ArrayList ie2p4Data = new ArrayList();
        ie2p4Data.addAll(ratingData);
        ie2p4Data.remove("0.12");
        ie2p4Data.remove("0.18");
        ie2p4Data.remove("0.25");
        ie2p4Data.remove("150");
        ie2p4Data.remove("275");
        ie2p4Data.remove("375");


        // Shared by IE2 and IE3 for pole 6, as ie2n3p8Data is for pole 8.
        final ArrayList ie2n3p6Data = new ArrayList();
        ie2n3p6Data.addAll(ratingData);
        ie2n3p6Data.remove("0.12");
        ie2n3p6Data.remove("0.18");
        ie2n3p6Data.remove("0.25");
        ie2n3p6Data.remove("150");
        ie2n3p6Data.remove("180");
        ie2n3p6Data.remove("225");
        ie2n3p6Data.remove("375");
        ie2n3p6Data.remove("400");

        final ArrayList ie2n3p8Data = new ArrayList();
        ie2n3p8Data.addAll(ratingData);
        ie2n3p8Data.remove("125");
        ie2n3p8Data.remove("275");
        ie2n3p8Data.remove("315");
        ie2n3p8Data.remove("355");
        ie2n3p8Data.remove("375");
        ie2n3p8Data.remove("400");

        final ArrayList ie3p2Data = new ArrayList();
        ie3p2Data.addAll(ratingData);
        ie3p2Data.remove("0.12");
        ie3p2Data.remove("0.18");
        ie3p2Data.remove("0.25");
        ie3p2Data.remove("150");
        ie3p2Data.remove("275");

        final ArrayList ie3p4Data = new ArrayList();
        ie3p4Data.addAll(ratingData);
        ie3p4Data.remove("0.12");
        ie3p4Data.remove("0.18");
        ie3p4Data.remove("0.25");
        ie3p4Data.remove("150");
        ie3p4Data.remove("275");
        ie3p4Data.remove("375");
        ie3p4Data.remove("400");


        // Used by IE4 for both poles 2 and 4; it differs from ratingData only by lacking "7.5".
        final ArrayList ie4p2n4Data = new ArrayList();
        ie4p2n4Data.addAll(ratingData);
        ie4p2n4Data.remove("7.5");

        //setting listener for spinner item change
        mSpinnerPole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Matching uses the exact strings "2", "4", "6" and "8"; any other pole, or a
                // category other than IE2, IE3 and IE4, keeps whichever rating adapter is current.
                String selectedPole = adapterView.getSelectedItem().toString();

                if (category.equals("IE2")) {

                    switch (selectedPole) {
                        case "2":
                            // Adapters created here wrap the list itself and set no drop-down
                            // layout, so their open list also uses spinner_list_item.
                            ArrayAdapter<String> ratingAdapter = new ArrayAdapter<String>(
                                    MMCategoryDetails.this, R.layout.spinner_list_item, ie2p2Data);
                            mSpinnerRating.setAdapter(ratingAdapter);
                            break;
                        case "4":
                            ArrayAdapter<String> ratingAdapter1 = new ArrayAdapter<String>(
                                    MMCategoryDetails.this, R.layout.spinner_list_item, ie2p4Data);
                            mSpinnerRating.setAdapter(ratingAdapter1);
                            break;
                        case "6":
                            ArrayAdapter<String> ratingAdapter2 = new ArrayAdapter<String>(
                                    MMCategoryDetails.this, R.layout.spinner_list_item, ie2n3p6Data);
                            mSpinnerRating.setAdapter(ratingAdapter2);
                            break;
                        case "8":
                            ArrayAdapter<String> ratingAdapter3 = new ArrayAdapter<String>(
                                    MMCategoryDetails.this, R.layout.spinner_list_item, ie2n3p8Data);
                            mSpinnerRating.setAdapter(ratingAdapter3);
                            break;
                    }
                } else if (category.equals("IE3")) {

                    switch (selectedPole) {
                        case "2":
                            ArrayAdapter<String> ratingAdapter = new ArrayAdapter<String>(
                                    MMCategoryDetails.this, R.layout.spinner_list_item, ie3p2Data);
                            mSpinnerRating.setAdapter(ratingAdapter);
                            break;
                        case "4":
                            ArrayAdapter<String> ratingAdapter1 = new ArrayAdapter<String>(
                                    MMCategoryDetails.this, R.layout.spinner_list_item, ie3p4Data);
                            mSpinnerRating.setAdapter(ratingAdapter1);
                            break;
                        case "6":
                            ArrayAdapter<String> ratingAdapter2 = new ArrayAdapter<String>(
                                    MMCategoryDetails.this, R.layout.spinner_list_item, ie2n3p6Data);
                            mSpinnerRating.setAdapter(ratingAdapter2);
                            break;
                        case "8":
                            ArrayAdapter<String> ratingAdapter3 = new ArrayAdapter<String>(
                                    MMCategoryDetails.this, R.layout.spinner_list_item, ie2n3p8Data);
                            mSpinnerRating.setAdapter(ratingAdapter3);
                            break;
                    }
                } else if (category.equals("IE4")) {

                    switch (selectedPole) {
                        case "2":
                            ArrayAdapter<String> ratingAdapter = new ArrayAdapter<String>(
                                    MMCategoryDetails.this, R.layout.spinner_list_item, ie4p2n4Data);
                            mSpinnerRating.setAdapter(ratingAdapter);
                            break;
                        case "4":
                            ArrayAdapter<String> ratingAdapter1 = new ArrayAdapter<String>(
                                    MMCategoryDetails.this, R.layout.spinner_list_item, ie4p2n4Data);
                            mSpinnerRating.setAdapter(ratingAdapter1);
                            break;
                        case "6":
                            // IE4 pole 6 shows the full ratingData, and IE4 has no case for pole
                            // 8.
                            ArrayAdapter<String> ratingAdapter2 = new ArrayAdapter<String>(
                                    MMCategoryDetails.this, R.layout.spinner_list_item, ratingData);
                            mSpinnerRating.setAdapter(ratingAdapter2);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Spinner Values setup completed

        // Proceed
        mBtnProceed = findViewById(R.id.btn_proceed);
        // Because setDetails is the only place this listener is attached, the button has no effect
        // until a parameter fetch has succeeded.
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMMAssetDetails();
            }
        });
    }

    /**
     * Sends the category plus each spinner's current selection as strings. For a spinner with no
     * entries getSelectedItem() returns null, and toString() then throws before any request is
     * made.
     */
    void getMMAssetDetails() {
        if (!Utils.showNetworkStatus())
            return;
        showProgressBar();
        ProductDetails req = new ProductDetails();
        req.setWebkey(APIConstants.MMWEBKEY);
        req.setCategory(category);
        req.setRating(mSpinnerRating.getSelectedItem().toString());
        req.setVoltage(mSpinnerVoltage.getSelectedItem().toString());
        req.setPole(mSpinnerPole.getSelectedItem().toString());
        req.setMounting(mSpinnerMounting.getSelectedItem().toString());
        req.setFrequency(mSpinnerFrequency.getSelectedItem().toString());


        Call<MMAssetValues> call = APIClient.getAPIInterface().getAssetDetails(req, "application/json", "application/json");
        call.enqueue(new Callback<MMAssetValues>() {
            @Override
            public void onResponse(Call<MMAssetValues> call, Response<MMAssetValues> response) {
                try {
                    if (response.code() == 200) {
                        // A 200 with no body, no data, or a catalogue equal to not_found in any
                        // letter case counts as an unknown combination; a null catalogue throws
                        // and reaches the catch, which only logs.
                        if (response.body() != null && response.body().getData() != null && !response.body().getData().getCatalogue().equalsIgnoreCase("not_found")) {
                            Utils.getGlobalModel().setMmAssetValues(response.body());
                            // The extras are read from the spinners again here, so they reflect
                            // the selections at response time rather than those sent.
                            Intent intent = new Intent(MMCategoryDetails.this, MMAssetDetails.class);
                            intent.putExtra("rating", mSpinnerRating.getSelectedItem().toString());
                            intent.putExtra("voltage", mSpinnerVoltage.getSelectedItem().toString());
                            intent.putExtra("pole", mSpinnerPole.getSelectedItem().toString());
                            intent.putExtra("mounting", mSpinnerMounting.getSelectedItem().toString());
                            intent.putExtra("frequency", mSpinnerFrequency.getSelectedItem().toString());
                            intent.putExtra("category", category);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "This combination does not exists.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Something Wrong Please try later", Toast.LENGTH_SHORT).show();
                        // If reading the error body throws, the catch only logs; the toast above
                        // has already been shown.
                        response.errorBody().string();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Closes the dialog on every response path; this activity is not finished, so
                // returning from MMAssetDetails comes back here.
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<MMAssetValues> call, Throwable t) {
                // A network failure closes the dialog without any message.
                hideProgressBar();
            }
        });


    }
}
