/*
 * Renders a list of centred buttons without images from mmsublist and reports each tap together
 * with the FileDetails entry at the same index. The two lists are matched only by position, so
 * mfileD needs an entry for every row in mmsublist.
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

import com.zenrevo.myassetsin.Model.FileDetails;
import com.zenrevo.myassetsin.Model.MainListModel;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class DrawAdapter extends RecyclerView.Adapter<DrawAdapter.MyViewHolder> {

   List<MainListModel> mmsublist;
   Context mCtx;
   private OnItemClickListner mCallback;
   ArrayList<FileDetails> mfileD;

   /**
    * The callback comes first and the context third; the same index serves both lists.
    */
   public DrawAdapter(DrawAdapter.OnItemClickListner mCallback, List<MainListModel> msublist, Context ctx, ArrayList<FileDetails> fileD){
      this.mmsublist = msublist;
      this.mCtx = ctx;
      this.mfileD = fileD;
      this.mCallback = mCallback;


   }

   @NonNull
   @Override
   public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

      View itemView = LayoutInflater.from(mCtx).inflate(R.layout.drawings_adapter, parent, false);
      return new DrawAdapter.MyViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(@NonNull DrawAdapter.MyViewHolder holder, final int position) {

      if (mmsublist != null) {
         final MainListModel mainListModel = mmsublist.get(position);
         holder.btn_option.setText(mainListModel.getName());
         holder.btn_option.setTypeface(Utils.regTypeFace);


         holder.linearLayoutCustom.setGravity(Gravity.CENTER_HORIZONTAL);
         holder.img_option.setVisibility(View.GONE);

      }

      // The index captured at bind time is the one passed on, e.g. a tap on the third row sends 2
      // and mfileD.get(2).
      holder.btn_option.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

                mCallback.onItemListner(position, mfileD.get(position));

         }
      });

   }


   @Override
   public int getItemCount() {
      // The row count is taken from mmsublist, not from mfileD.
      return mmsublist.size();
   }

   /**
    * The screen that owns the list implements this to receive the row index and that row's file
    * entry.
    */
   public interface OnItemClickListner {
      void onItemListner(Integer i, FileDetails fileDetails);
   }

   public class MyViewHolder extends RecyclerView.ViewHolder {

      private ImageView img_option;
      private Button btn_option;

      private LinearLayout linearLayoutCustom;


      public MyViewHolder(@NonNull View itemView) {
         super(itemView);


         img_option = itemView.findViewById(R.id.img_option_draw);
         btn_option = itemView.findViewById(R.id.btn_section_draw);

         btn_option.setTypeface(Utils.regTypeFace);

         linearLayoutCustom = itemView.findViewById(R.id.draw_layout);

         // Empty placeholder; onBindViewHolder installs the real click handler on each bind.
         btn_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
         });
      }
   }
}
