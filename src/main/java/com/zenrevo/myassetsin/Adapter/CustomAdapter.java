/*
 * Renders a list of labelled buttons and reports taps, and both depend on the runtime type of the
 * context the adapter was built with. Row labels and optional image URLs come from mmsublist. When
 * the context is SubActivity, a tap calls OnItemClickListner with the row index and the sub-group
 * at that index. When it is SubActivityDetails, the tap passes the product at that index instead,
 * and in any other context neither is passed. In those two modes msubGroups or mproducts therefore
 * needs an entry at every row index of mmsublist.
 */
package com.zenrevo.myassetsin.Adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.myassetsin.Activity.SubActivity;
import com.zenrevo.myassetsin.Activity.SubActivityDetails;
import com.zenrevo.myassetsin.Model.MainListModel;
import com.zenrevo.myassetsin.Model.Product_groups;
import com.zenrevo.myassetsin.Model.Products;
import com.zenrevo.myassetsin.Model.Sub_groups;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    List<MainListModel> mmsublist;
    Context mCtx;
    ArrayList<Sub_groups> msubGroups;
    Product_groups mproduct_groups;
    ArrayList<Products> mproducts;

    private CustomAdapter.OnItemClickListner mCallback;

    /**
     * The callback comes first and the context third; SubActivityDetails passes itself for both.
     */
    public CustomAdapter(CustomAdapter.OnItemClickListner mCallback, List<MainListModel> msublist, Context ctx, ArrayList<Sub_groups> subGroups, Product_groups product_groups, ArrayList<Products> prod_Array) {
        this.mmsublist = msublist;
        this.mCtx = ctx;
        this.msubGroups = subGroups;
        this.mCallback = mCallback;
        this.mproduct_groups = product_groups;
        this.mproducts = prod_Array;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.custom_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        if (mmsublist != null) {
            final MainListModel mainListModel = mmsublist.get(position);
            holder.btn_option.setText(mainListModel.getName());
            holder.btn_option.setTypeface(Utils.regTypeFace);

            // A row image is fetched with Picasso only when its URL is non-empty; otherwise no
            // load is started for that row.
            if (!(mainListModel.getImage().isEmpty())) {
                String nestedImageURL = mainListModel.getImage();
                Picasso.with(mCtx).load(nestedImageURL).into(holder.img_option);
            }
        }


        // Rows in SubActivityDetails are centred with the image hidden; every other context
        // right-aligns them and shows the image.
        if (mCtx instanceof SubActivityDetails) {
            holder.linearLayoutCustom.setGravity(Gravity.CENTER_HORIZONTAL);
            holder.img_option.setVisibility(View.GONE);
        } else {
            holder.linearLayoutCustom.setGravity(Gravity.RIGHT);
            holder.img_option.setVisibility(View.VISIBLE);
        }


        // This listener replaces the empty one set in MyViewHolder and captures the index from
        // this bind, so a tap reports the position the row had when it was last bound, e.g. the
        // third row sends 2 and element 2 of the matching list.
        holder.btn_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCtx instanceof SubActivity) {
                    mCallback.onItemListner(position, msubGroups.get(position), mproduct_groups, null);
                } else if (mCtx instanceof SubActivityDetails) {
                    mCallback.onItemListner(position, null, mproduct_groups, mproducts.get(position));
                } else {
                    mCallback.onItemListner(position, null, mproduct_groups, null);

                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count comes only from mmsublist; msubGroups and mproducts are not consulted.
        return mmsublist.size();
    }

    public interface OnItemClickListner {
        void onItemListner(Integer i, Sub_groups sub_groups, Product_groups product_groups, Products products);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_option;
        private Button btn_option;

        private LinearLayout linearLayoutCustom;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


            img_option = itemView.findViewById(R.id.img_option);
            btn_option = itemView.findViewById(R.id.btn_section);

            btn_option.setTypeface(Utils.regTypeFace);

            linearLayoutCustom = itemView.findViewById(R.id.custom_layout);

            // Empty placeholder; onBindViewHolder sets the real click handler on every bind.
            btn_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
