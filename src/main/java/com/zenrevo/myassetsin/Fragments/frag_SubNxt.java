package com.zenrevo.myassetsin.Fragments;

import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * No screen shows this fragment; SubActivity implements its listener with the others'.
 */
public class frag_SubNxt extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
