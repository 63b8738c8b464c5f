/*
 * Fetches an auth token and then the product tree, and lists each product group's name and icon in
 * a RecyclerView through MainAdapter. prepareData runs only from getAuth's onResponse, after the
 * token has been handed to Utils.setToken when it could be parsed. prepareData also publishes the
 * tree through GlobalModel.setMainModel.
 */
package com.zenrevo.myassetsin.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.myassetsin.API.APIClient;
import com.zenrevo.myassetsin.API.APIConstants;
import com.zenrevo.myassetsin.Adapter.MainAdapter;
import com.zenrevo.myassetsin.Model.GlobalModel;
import com.zenrevo.myassetsin.Model.MainListModel;
import com.zenrevo.myassetsin.Model.MainModel;
import com.zenrevo.myassetsin.Model.ProductDetails;
import com.zenrevo.myassetsin.Model.Product_groups;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.DividerItemDecoration;
import com.zenrevo.myassetsin.Utilities.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AbbActivity {
    RecyclerView mmSubRecyclerView;
    MainAdapter mmSubviewAdapter;
    ArrayList<MainListModel> mmsub_list = new ArrayList<>();
    MainModel mainModel;
    ProgressDialog progressDialog;
    String val;
    TextView txt_mainHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Utils.init comes before every Utils call in this activity, including the typeface and
        // the network checks.
        Utils.init(getApplicationContext());
        setActionBarStuff(false, true, "My Assets");
        txt_mainHeader = findViewById(R.id.maintext);
        txt_mainHeader.setTypeface(Utils.medTypeFace);
        // Both requests complete in later main-thread callbacks, so the recycler view set up below
        // is ready before prepareData can give it an adapter.
        getAuth();
        mmSubRecyclerView = findViewById(R.id.main_list);
        LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(getApplicationContext());
        mmSubRecyclerView.setLayoutManager(verticalLayoutmanager);
        mmSubRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.offers_divider));
    }


    private void getAuth() {
        if (!Utils.showNetworkStatus())
            return;
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait..");
        progressDialog.show();

        ProductDetails req = new ProductDetails();
        // The identity is the current Unix time in whole seconds, sent as a decimal string.
        req.setIdentity(String.valueOf(System.currentTimeMillis() / 1000));
        Call<Object> call = APIClient.getAPIInterface().getToken(req, "application/json");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                progressDialog.dismiss();
                String mainToken = "";
                try {
                    // An error status has no body, which parses as "null" and fails like bad JSON.
                    JSONObject jObj = new JSONObject(String.valueOf(response.body()));
                    mainToken = jObj.getString("authvar");
                    // Reached only when parsing succeeds; on a JSONException Utils.setToken is
                    // skipped and prepareData still runs.
                    Utils.setToken(mainToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                prepareData();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                progressDialog.dismiss();
                // prepareData is never called on failure, so the list stays empty until the
                // activity is created again.
                Toast.makeText(MainActivity.this, "Error : " + t.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void prepareData() {
        if (!Utils.showNetworkStatus())
            return;
        // A new dialog replaces the field; the token dialog was already dismissed in getAuth's
        // callback.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading..");
        progressDialog.show();
        ProductDetails req = new ProductDetails();
        req.setWebkey(APIConstants.MVWEBKEY);
        Call<MainModel> call = APIClient.getAPIInterface().getProductTree(req, "application/json");
        call.enqueue(new Callback<MainModel>() {
            @Override
            public void onResponse(Call<MainModel> call, Response<MainModel> response) {
                MainListModel mainListModel;
                // When there is no body (an error status) or it has no product groups, no adapter
                // is set and the list stays empty; the dialog is still dismissed.
                if (response.body() != null && response.body().getProduct_groups() != null) {
                    // mainModel and GlobalModel are set on every pass with the same body; with
                    // zero groups they are not set, and the adapter receives whatever mainModel
                    // held before, which is null on the first load.
                    int size = response.body().getProduct_groups().size();
                    for (int i = 0; i < size; i++) {
                        Product_groups product_groups = response.body().getProduct_groups().get(i);
                        String title = product_groups.getGroup_name();
                        String imgPath = product_groups.getIcon_ref();
                        mainListModel = new MainListModel(title, imgPath);
                        // mmsub_list is never cleared, so each call of prepareData appends its
                        // groups after any earlier ones.
                        mmsub_list.add(mainListModel);
                        mainModel = response.body();
                        GlobalModel.setMainModel(mainModel);
                    }
                    mmSubviewAdapter = new MainAdapter(mmsub_list, MainActivity.this, mainModel, 0);
                    mmSubRecyclerView.setAdapter(mmSubviewAdapter);
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<MainModel> call, Throwable t) {
                Toast.makeText(MainActivity.this, "" + t.toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }
}
