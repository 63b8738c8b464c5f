/*
 * Shows the motor-master screen for one product group. When the view is created, it starts a
 * background request for category and payback data, reads the group index from the host activity's
 * "Position" intent extra, and fills the header and contact rows from that entry of GlobalModel's
 * main model. The response is stored in GlobalModel only when a 200 reply carries payback data,
 * and a progress dialog stays up while the request runs. The payback button opens PaybackActivity,
 * and the three detail buttons open MMCategoryDetails with a category label and the same group
 * index.
 */
package com.zenrevo.myassetsin.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenrevo.myassetsin.API.APIClient;
import com.zenrevo.myassetsin.API.APIConstants;
import com.zenrevo.myassetsin.Activity.MMCategoryDetails;
import com.zenrevo.myassetsin.Activity.PaybackActivity;
import com.zenrevo.myassetsin.Model.GlobalModel;
import com.zenrevo.myassetsin.Model.MMCategories;
import com.zenrevo.myassetsin.Model.ProductDetails;
import com.zenrevo.myassetsin.Model.Product_groups;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class frag_motorMaster extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    int position;
    TextView txt_mantext,txt_callUs,txt_emailUs,txt_privcylnk,txt_contactUs,txt_datasheet;
    Button btn_payback,btn_detail,btn_ie2Details,btn_ie3Details,btn_ie4Details;
    private ProgressDialog progressDialog;

    public frag_motorMaster() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment frag_motorMaster.
     */
    public static frag_motorMaster newInstance(String param1, String param2) {
        frag_motorMaster fragment = new frag_motorMaster();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are only present when the fragment comes from newInstance; with the bare
        // constructor both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_frag_motor_master, container, false);
        // The request is queued before any view is looked up. Its callback runs later and touches
        // no view of this screen, only the dialog and a toast.
        getCategoriesAndPaybackDetails();
        // The index comes from the activity intent, not from this fragment's arguments, and is 0
        // when the extra is missing. For example, Position 2 selects the third product group.
        position=getActivity().getIntent().getIntExtra("Position",0);
        txt_mantext = rootView.findViewById(R.id.mainhead);
        txt_callUs = rootView.findViewById(R.id.callus);
        txt_emailUs = rootView.findViewById(R.id.emailus);
        txt_privcylnk = rootView.findViewById(R.id.privcylnk);

        // GlobalModel's main model must already be loaded and have an entry at this index, or this
        // line throws before any button is wired.
        txt_mantext.setText(GlobalModel.getMainModel().getProduct_groups().get(position).getS_header());
        Utils.setContactDetails(GlobalModel.getMainModel().getProduct_groups().get(position),txt_callUs,txt_emailUs,txt_privcylnk,getContext());

        btn_payback=rootView.findViewById(R.id.btn_payback);
        btn_ie2Details=rootView.findViewById(R.id.ie2_details);
        btn_ie3Details=rootView.findViewById(R.id.ie3_details);
        btn_ie4Details=rootView.findViewById(R.id.ie4_details);


        btn_payback.setTypeface(Utils.regTypeFace);
        btn_ie2Details.setTypeface(Utils.regTypeFace);
        btn_ie3Details.setTypeface(Utils.regTypeFace);
        btn_ie4Details.setTypeface(Utils.regTypeFace);



        // PaybackActivity gets no extras, so neither the group index nor a category is sent to it.
        btn_payback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intPayback = new Intent(getContext(), PaybackActivity.class);
                startActivity(intPayback);
            }
        });


        // The three detail listeners differ only in the category label, IE2, IE3 or IE4. Each one
        // sends the same group index read above.
        btn_ie3Details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intIE3 = new Intent(getContext(), MMCategoryDetails.class);
                intIE3.putExtra("category","IE3");
                intIE3.putExtra("position",position);
                startActivity(intIE3);
            }
        });
        btn_ie2Details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intIE2 = new Intent(getContext(), MMCategoryDetails.class);
                intIE2.putExtra("category","IE2");
                intIE2.putExtra("position",position);
                startActivity(intIE2);
            }
        });
        btn_ie4Details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intIE4 = new Intent(getContext(), MMCategoryDetails.class);
                intIE4.putExtra("category","IE4");
                intIE4.putExtra("position",position);
                startActivity(intIE4);
            }
        });

        return rootView;
    }
    private void getCategoriesAndPaybackDetails(){
        // With no network the method returns before the dialog appears, and GlobalModel keeps
        // whatever categories it already had.
        if (!Utils.showNetworkStatus()){
            return;
        }
        showProgressBar();
        ProductDetails prodDetails = new ProductDetails();
        // The request body carries only the web key constant.
        prodDetails.setWebkey(APIConstants.MMWEBKEY);

        APIClient.getAPIInterface().getCategories(prodDetails,"application/json","application/json").enqueue(new Callback<MMCategories>() {

            @Override
            public void onResponse(Call<MMCategories> call, Response<MMCategories> response) {

                try {
                    // Only HTTP 200 counts as success. Any other code, including other 2xx codes,
                    // takes the error branch and shows the toast.
                    if (response.code()==200) {
                        // A 200 reply without payback data is ignored, so it never overwrites
                        // categories stored earlier.
                        if (response.body().getPayback() != null){
                            GlobalModel.setMmCategores(response.body());
                        }

                    } else {
                        // The error body is read but its text is not kept. This read can throw,
                        // and the catch below absorbs that.
                        response.errorBody().string();
                        Toast.makeText(getContext(), "Something Wrong Please try later", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                // This sits after the try block, so the dialog closes after success, after the
                // error toast and after a caught exception.
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<MMCategories> call, Throwable t) {
                // On a transport failure the dialog just closes and no message is shown.
                hideProgressBar();
            }
        });
    }
    private void showProgressBar(){
        // The dialog is created once on first use and reused by later requests.
        if (progressDialog == null) progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Fetching");
        progressDialog.setMessage("Fetching latest data");
        progressDialog.show();
    }

    private void hideProgressBar(){
        // This must follow showProgressBar, because progressDialog stays null until that method
        // has run.
        progressDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing when the screen goes would leak its window.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroyView();
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing after onDetach, which clears the listener.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once, not on the first
        // button press.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
