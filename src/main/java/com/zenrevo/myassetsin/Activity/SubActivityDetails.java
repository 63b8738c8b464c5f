/*
 * Lists the products of one sub-group and opens a detail screen for the tapped product. onCreate
 * reads the sub-group and its product group from the intent, fills the headers and contact views,
 * and builds one row per product. It hands those rows to CustomAdapter with this activity as both
 * callback and context. Because the context is this activity, CustomAdapter centres the rows,
 * hides their images and reports each tap with the product at that row, which onItemListner
 * forwards to AllDetails.
 */
package com.zenrevo.myassetsin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.myassetsin.Adapter.CustomAdapter;
import com.zenrevo.myassetsin.Model.MainListModel;
import com.zenrevo.myassetsin.Model.Product_groups;
import com.zenrevo.myassetsin.Model.Products;
import com.zenrevo.myassetsin.Model.Sub_groups;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class SubActivityDetails extends AbbActivity implements CustomAdapter.OnItemClickListner {

    RecyclerView mRecyclerView;
    List<MainListModel> sublist = new ArrayList<>();
    Integer position;
    Sub_groups sub_groups;
    Product_groups product_groups;
    ArrayList<Products> subArray = new ArrayList<>();
    TextView txt_header,txt_mainHeader;
    TextView txt_contactUs,txt_callUs,txt_emailUs,txt_privcylnk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_details);

       txt_callUs = findViewById(R.id.callus);
       txt_emailUs = findViewById(R.id.emailus);
       txt_privcylnk = findViewById(R.id.privcylnk);

        txt_mainHeader = findViewById(R.id.mainhead);
        txt_header = findViewById(R.id.txt_header);
        txt_contactUs = findViewById(R.id.contactus);

        txt_mainHeader.setTypeface(Utils.boldTypeFace);
        txt_contactUs.setTypeface(Utils.medTypeFace);
        txt_header.setTypeface(Utils.medTypeFace);

        Intent intent = getIntent();
        position = intent.getIntExtra("Position", 0);
        sub_groups = (Sub_groups) getIntent().getSerializableExtra("currentSubGroups");
        product_groups = (Product_groups) getIntent().getSerializableExtra("currentProductGroups");

        txt_mainHeader.setText(product_groups.getS_header());
        txt_header.setText(sub_groups.getName());

        Utils.setContactDetails(product_groups,txt_callUs,txt_emailUs,txt_privcylnk,this);

        if (sub_groups != null) {
            // Rows are added in the order of getProducts(), so row i matches product i in the same
            // list the adapter indexes on a tap; the empty image string means the adapter starts
            // no image load.
            subArray = sub_groups.getProducts();
            for (int i = 0; i < subArray.size(); i++) {
                sublist.add(new MainListModel(subArray.get(i).getName(), ""));
            }
        }

        setActionBarStuff(true, true, product_groups.getP_header());

        mRecyclerView = findViewById(R.id.recyler_subDetails);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        CustomAdapter mAdapter = new CustomAdapter(SubActivityDetails.this, sublist, SubActivityDetails.this, product_groups.getSub_groups(),product_groups, sub_groups.getProducts());
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onItemListner(Integer i, Sub_groups sub_groups, Product_groups product_groups, Products products) {
        Intent it = new Intent(SubActivityDetails.this, AllDetails.class);
        it.putExtra("Position", i);
        it.putExtra("ProductDetails", products);
        it.putExtra("productGroups", product_groups);

        startActivity(it);

    }
}
