/*
 * Feeds one RecyclerView in two modes, chosen by whether the context is ScanDetails. In scan mode
 * each row pairs a header from the scanheader string array with a value from the scan record held
 * in GlobalModel. The item count is then the scanItemsize given to the constructor, and taps do
 * nothing. Otherwise each row shows a name and a Picasso-loaded image from mmsublist, and a tap
 * opens SubActivity with the row position, the row's title text and the whole MainModel.
 * MyViewHolder uses the same context test to fix which views are visible when each holder is
 * created.
 */
package com.zenrevo.myassetsin.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.myassetsin.Activity.ScanDetails;
import com.zenrevo.myassetsin.Activity.SubActivity;
import com.zenrevo.myassetsin.Model.GlobalModel;
import com.zenrevo.myassetsin.Model.MainListModel;
import com.zenrevo.myassetsin.Model.MainModel;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {

    List<MainListModel> mmsublist;
    Context mCtx;
    String[] scanHeader;
    MainModel mMainModel;
    int mscanItemsize;
    /**
     * Scan values in display order: getBunit, getLocation, getManfYear, getSerialNo, getSoNo, then
     * latitude and longitude joined in one string.
     */
    public ArrayList<String> scandetails = new ArrayList<>();


    public MainAdapter(List<MainListModel> msublist, Context ctx, MainModel mainModel, int scanItemsize) {
        this.mmsublist = msublist;
        this.mCtx = ctx;
        this.mMainModel = mainModel;
        this.mscanItemsize = scanItemsize;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.main_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        if (mCtx instanceof ScanDetails) {

            // For example, latitude 12.9 and longitude 77.6 give "12.9 , 77.6".
            String latLong = GlobalModel.getScandetailsModel().getLatitude() + " , " + GlobalModel.getScandetailsModel().getLongitude();
            // Each bind appends all six values again, so the list grows by six per bind;
            // get(position) reads among the first six entries, which come from the first bind.
            scandetails.add(GlobalModel.getScandetailsModel().getBunit());
            scandetails.add(GlobalModel.getScandetailsModel().getLocation());
            scandetails.add(GlobalModel.getScandetailsModel().getManfYear());
            scandetails.add(GlobalModel.getScandetailsModel().getSerialNo());
            scandetails.add(GlobalModel.getScandetailsModel().getSoNo());
            scandetails.add(latLong);
            scanHeader = mCtx.getResources().getStringArray(R.array.scanheader);

            // position indexes both scanHeader and those six values, so mscanItemsize must not
            // exceed six or the length of the string array.
            holder.mScanTitletextView.setText(scanHeader[position]);
            holder.mSubTextView.setText(scandetails.get(position));
            holder.mOfferSquareImageView.setVisibility(View.GONE);

        } else {

            if (mmsublist != null) {
                final MainListModel mainListModel = mmsublist.get(position);
                holder.mOfferSquareImageView.setVisibility(View.VISIBLE);
                holder.mTitleTextView.setText(mainListModel.getName());

                String nestedImageURL = mainListModel.getImage();
                Picasso.with(mCtx).load(nestedImageURL).into(holder.mOfferSquareImageView);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scan rows ignore taps; other rows send the Position and MainModel extras that
                // SubActivity.onCreate reads, plus the row title as GroupName.
                if (!(mCtx instanceof ScanDetails)) {
                    Intent it = new Intent(mCtx, SubActivity.class);
                    it.putExtra("GroupName", holder.mTitleTextView.getText().toString());
                    it.putExtra("Position", position);
                    it.putExtra("MainModel", mMainModel);

                    mCtx.startActivity(it);
                }
            }
        });

    }

    // Decodes the Base64 payload of a data URI into a bitmap.
    private Bitmap setimage(String paramsJSON) {

        // Takes the segment after the first comma, as in a data URI of the form
        // data:image/png;base64,..., and decodes it; input without a comma throws
        // ArrayIndexOutOfBoundsException.
        String imageDataBytes = paramsJSON.split(",")[1];
        byte[] decodedString = Base64.decode(imageDataBytes, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

    }
    @Override
    public int getItemCount() {
        // Scan mode uses the count passed to the constructor instead of the size of mmsublist.
        return (mCtx instanceof ScanDetails) ? mscanItemsize : mmsublist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mOfferSquareImageView;
        private TextView mTitleTextView, mSubTextView, mScanTitletextView;
        private ImageView mNavigationImg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mOfferSquareImageView = itemView.findViewById(R.id.offerlistimage);
            mTitleTextView = itemView.findViewById(R.id.offerlisttitle);
            mSubTextView = itemView.findViewById(R.id.txt_subText);
            mNavigationImg = itemView.findViewById(R.id.offerlistnavigation);
            mScanTitletextView = itemView.findViewById(R.id.scanlisttitle);

            mTitleTextView.setTypeface(Utils.medTypeFace);
            mScanTitletextView.setTypeface(Utils.medTypeFace);
            mSubTextView.setTypeface(Utils.regTypeFace);

            // Visibility is fixed here by the context type: scan mode shows the header and value
            // text views and hides the title and navigation image, and the other mode does the
            // opposite.
            if (mCtx instanceof ScanDetails) {
                mNavigationImg.setVisibility(View.GONE);
                mTitleTextView.setGravity(Gravity.TOP);
                mSubTextView.setVisibility(View.VISIBLE);
                mScanTitletextView.setVisibility(View.VISIBLE);
                mTitleTextView.setVisibility(View.GONE);

            } else {
                mTitleTextView.setVisibility(View.VISIBLE);
                mNavigationImg.setVisibility(View.VISIBLE);
                mTitleTextView.setGravity(Gravity.CENTER_VERTICAL);

                mSubTextView.setVisibility(View.GONE);
                mScanTitletextView.setVisibility(View.GONE);
            }

            // Empty placeholder; onBindViewHolder installs the real click handler on each bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
