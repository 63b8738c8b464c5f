/*
 * Shows the sub-groups of one product group as a list. On attach it reads the group index and a
 * serialized MainModel from the host activity's intent and picks that product group; if the
 * group's type is "special", it swaps the frame container to frag_motorMaster. When the view is
 * created, it fills the header and contact rows from the chosen group and builds one row per
 * sub-group for CustomAdapter. A row tap comes back through onItemListner, which opens
 * SubActivityDetails, and the scan button hands off to Utils.scanProduct.
 */
package com.zenrevo.myassetsin.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.myassetsin.Activity.SubActivity;
import com.zenrevo.myassetsin.Activity.SubActivityDetails;
import com.zenrevo.myassetsin.Adapter.CustomAdapter;
import com.zenrevo.myassetsin.Model.MainListModel;
import com.zenrevo.myassetsin.Model.MainModel;
import com.zenrevo.myassetsin.Model.Product_groups;
import com.zenrevo.myassetsin.Model.Products;
import com.zenrevo.myassetsin.Model.Sub_groups;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;

import java.util.ArrayList;

public class frag_subDefault extends Fragment implements CustomAdapter.OnItemClickListner {

    /**
     * This is set only when the host is a SubActivity and stays null otherwise.
     */
    private SubActivity mActivity;
    private OnFragmentInteractionListener mListener;

    RecyclerView recyclerView;
    CustomAdapter adapter;
    TextView txt_header,txt_sec1Header,txt_sec2Header,txt_callUs,txt_emailUs,txt_privcylnk,txt_contactUs,txt_sec3Header;
    Button btn_scan;
    MainModel mainModel;
    Integer Position;
    /**
     * Index of the chosen product group within mainModel, read from the activity intent in
     * onAttach.
     */
    Integer position;
    ArrayList<MainListModel> mainList = new ArrayList<>();
/**
 * Starts as an empty group and is replaced in onAttach. Since onAttach runs before onCreateView,
 * the views are filled from the chosen group.
 */
Product_groups product_groups = new Product_groups();

    Boolean clicked = false;


    public frag_subDefault() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_fragment_sub_one, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_secFirst);

        txt_header = rootView.findViewById(R.id.mainhead);
        txt_sec1Header = rootView.findViewById(R.id.exploretext);
        txt_sec2Header = rootView.findViewById(R.id.prodtext);
        btn_scan = rootView.findViewById(R.id.scancode);
        txt_contactUs = rootView.findViewById(R.id.contactus);
        txt_callUs = rootView.findViewById(R.id.callus);
        txt_emailUs = rootView.findViewById(R.id.emailus);
        txt_privcylnk = rootView.findViewById(R.id.privcylnk);

        txt_header.setTypeface(Utils.boldTypeFace);
        txt_sec1Header.setTypeface(Utils.medTypeFace);
        txt_sec2Header.setTypeface(Utils.medTypeFace);
        txt_contactUs.setTypeface(Utils.medTypeFace);


        txt_header.setText(product_groups.getS_header());
        btn_scan.setTypeface(Utils.regTypeFace);


        // Call, email and privacy rows come from the same chosen group as the header.
        Utils.setContactDetails(product_groups,txt_callUs,txt_emailUs,txt_privcylnk,getContext());

        btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.scanProduct(getContext());
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        ArrayList<Sub_groups> sub_groups = product_groups.getSub_groups();
        // With no sub-group list the RecyclerView gets no adapter and stays empty.
        if (sub_groups != null){
            // Rows are added in sub_groups order. The same sub_groups list goes to the adapter, so
            // row positions line up with sub-group indexes; a view made again starts a new list.
            mainList.clear();
            for (int i = 0; i < product_groups.getSub_groups().size(); i++) {
                mainList.add(new MainListModel(sub_groups.get(i).getName(), sub_groups.get(i).getIcon_ref()));
            }
            // The adapter gets the sub-group list along with the rows, so it can return the
            // matching Sub_groups entry to onItemListner.
            adapter = new CustomAdapter(this, mainList, getContext(),sub_groups,product_groups,null);
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
        }

        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is guarded, so a non-SubActivity host only leaves mActivity null. The listener
        // check below is what can fail attachment.
        if (context instanceof SubActivity) mActivity = (SubActivity) context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        Intent activityIntent = getActivity().getIntent();

        // Defaults to 0 when the extra is missing. For example, Position 1 selects the second
        // product group.
        position = activityIntent.getIntExtra("Position", 0);
        mainModel = (MainModel) activityIntent.getSerializableExtra("MainModel");
        product_groups = mainModel.getProduct_groups().get(position);

        // "special" groups are shown with the motor master screen instead
        if (mainModel != null && mainModel.getProduct_groups().get(position).getGroup_type().equalsIgnoreCase("special")){
            Bundle bundle = new Bundle();
            bundle.putInt("Position",position);
            Fragment fragment = new Fragment();
            fragment.setArguments(bundle);
            // The motor-master fragment is built without arguments. It reads "Position" from the
            // same activity intent, so it gets the same group index this fragment used.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,new frag_motorMaster()).commit();
        }


    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onButtonPressed stops calling the activity once the fragment is
        // detached.
        mListener = null;
    }

    @Override
    public void onItemListner(Integer Position, Sub_groups itemSelected,Product_groups product_groups,Products products) {
        // Position here is the value CustomAdapter passes back, not the group-index field. It goes
        // out under the "Position" key along with the tapped sub-group and its product group.
        Intent intent = new Intent(getContext(), SubActivityDetails.class);
        intent.putExtra("Position", Position);
        intent.putExtra("currentSubGroups", itemSelected);
        intent.putExtra("currentProductGroups",product_groups);
        getContext().startActivity(intent);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
