/*
 * Opens one product group chosen on the main list and forwards barcode scan results. onCreate
 * reads the "Position" and serializable "MainModel" extras that MainAdapter puts on its click
 * intent, and titles the action bar with that group's header. onActivityResult takes the contents
 * returned by the scanner and starts ScanDetails with them as "Barcodevalue".
 */
package com.zenrevo.myassetsin.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenrevo.myassetsin.Fragments.frag_SubNxt;
import com.zenrevo.myassetsin.Fragments.frag_motorMaster;
import com.zenrevo.myassetsin.Fragments.frag_subDefault;
import com.zenrevo.myassetsin.Model.MainModel;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class SubActivity extends AbbActivity implements frag_motorMaster.OnFragmentInteractionListener, frag_subDefault.OnFragmentInteractionListener, frag_SubNxt.OnFragmentInteractionListener {

    Integer position;
    Fragment fragment_subOne;
    MainModel mainModel;

    private static final int RC_BARCODE_CAPTURE = 9001;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // IntentIntegrator.parseActivityResult unpacks the scanner reply; non-null contents are
        // shown in a toast and passed on to ScanDetails, and null contents start nothing.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        Log.i("ok","above here");

        if (result.getContents() != null) {

            Log.i("ok","inside here");
           Toast.makeText(SubActivity.this, "" + result.getContents(), Toast.LENGTH_SHORT).show();

           Intent intent = new Intent(SubActivity.this, ScanDetails.class);
            intent.putExtra("Barcodevalue",result.getContents());
           startActivity(intent);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);

        Utils.init(this);

        Intent intent = getIntent();
        // Position defaults to 0 and indexes getProduct_groups(), so it has to be within that
        // list; the MainModel extra has to be present, because its groups are read directly.
        position = intent.getIntExtra("Position", 0);
        mainModel = (MainModel) intent.getSerializableExtra("MainModel");
        setActionBarStuff(true, true, mainModel.getProduct_groups().get(position).getP_header());


    }

    @Override
    public void onFragmentInteraction(Uri uri) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("MainModel", mainModel);
        bundle.putInt("Position", position);

        fragment_subOne = new Fragment();
        fragment_subOne.setArguments(bundle);

    }

}
