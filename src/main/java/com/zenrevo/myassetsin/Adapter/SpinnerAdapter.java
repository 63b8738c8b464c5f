/*
 * Shows Double values in a spinner. The base ArrayAdapter builds each row from the given item
 * layout, and both the closed view and the drop-down rows then get the shared regular typeface
 * from Utils.
 */
package com.zenrevo.myassetsin.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrevo.myassetsin.Utilities.Utils;

public class SpinnerAdapter extends ArrayAdapter<Double> {
    public SpinnerAdapter(Context context,  int spinner_item) {
        super(context, spinner_item);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast works only if the spinner_item layout's root is a TextView, because the base
        // adapter puts the value's string form into that TextView.
        TextView v = (TextView) super.getView(position, convertView, parent);
        v.setTypeface(Utils.regTypeFace);
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // The drop-down rows are styled the same way as the closed view, so the list and the
        // chosen value use the same font.
        TextView v = (TextView) super.getDropDownView(position, convertView, parent);
        v.setTypeface(Utils.regTypeFace);
        return v;
    }
}
