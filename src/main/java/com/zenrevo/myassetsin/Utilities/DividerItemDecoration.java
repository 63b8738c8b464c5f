/*
 * Draws a divider drawable under each child the RecyclerView currently has, spanning the list's
 * width inside its left and right padding. The drawable comes either from the theme's listDivider
 * attribute or from a given drawable resource.
 */
package com.zenrevo.myassetsin.Utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    // Attribute constants
    private final int [] ATTRS = new int []{
            android.R.attr.listDivider
    };
    public DividerItemDecoration (Context context) {
        // ATTRS holds one attribute, so index 0 reads listDivider; the TypedArray is recycled
        // right after the read because these arrays are pooled.
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }
    public DividerItemDecoration (Context context, int resId) {
        divider = ContextCompat.getDrawable(context, resId);
    }
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i<parent.getChildCount(); i++){
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();

            // Each divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height, so it sits in the gap beneath the item.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
