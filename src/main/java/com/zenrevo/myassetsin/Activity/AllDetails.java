/*
 * Shows one product's document screen, with buttons for manual, FAQ, brochure, video, RTC,
 * drawings and spares, each made visible only when its source value is non-empty. The ScanDetails
 * extra chooses the source: the scan result held in GlobalModel, or the serialized product and
 * group extras. Document buttons open a shared PDF viewer, video opens a player, and drawings go
 * through GlobalModel to DrawDetails.
 */
package com.zenrevo.myassetsin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenrevo.myassetsin.Model.Drawings;
import com.zenrevo.myassetsin.Model.GlobalModel;
import com.zenrevo.myassetsin.Model.Product_groups;
import com.zenrevo.myassetsin.Model.Products;
import com.zenrevo.myassetsin.Model.ScandetailsModel;
import com.zenrevo.myassetsin.Model.Sub_groups;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;

import java.util.ArrayList;

public class AllDetails extends AbbActivity implements View.OnClickListener
{

    TextView txt_contactus, txt_callUs, txt_emailUs, txt_privacyLnk,txt_mainHeader,txt_header;
    Button btn_manual, btn_faq, btn_brochure, btn_draw, btn_video, btn_rtc, btn_spares;
    Integer selectedPosition;
    Products selectedProduct = new Products();
    ScandetailsModel scandetailsModel = new ScandetailsModel();
    Product_groups product_groups = new Product_groups();
    Sub_groups sub_groups ;
    /**
     * Empty defaults; a source that leaves one of these unset keeps its button from being made
     * visible here.
     */
    String str_manual = "", str_faq = "", str_brochure = "", str_video = "", str_rtc = "",str_spares="";
    ArrayList<Drawings> str_draw = new ArrayList<>();
    String scandeatils = "";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_details);

        txt_callUs = findViewById(R.id.callus);
        txt_emailUs = findViewById(R.id.emailus);
        txt_privacyLnk = findViewById(R.id.privcylnk);
        txt_mainHeader = findViewById(R.id.mainhead);
        txt_header = findViewById(R.id.txt_header);

        btn_manual = findViewById(R.id.btn_manual);
        btn_faq = findViewById(R.id.btn_faq);
        btn_brochure = findViewById(R.id.btn_brochure);
        btn_video = findViewById(R.id.btn_video);
        btn_rtc = findViewById(R.id.btn_rtc);
        btn_draw = findViewById(R.id.btn_draw);
        btn_spares = findViewById(R.id.btn_spares);
        txt_contactus = findViewById(R.id.contactus);

        txt_mainHeader.setTypeface(Utils.boldTypeFace);
        txt_contactus.setTypeface(Utils.medTypeFace);
        txt_header.setTypeface(Utils.medTypeFace);

        btn_manual.setTypeface(Utils.regTypeFace);
        btn_brochure.setTypeface(Utils.regTypeFace);
        btn_video.setTypeface(Utils.regTypeFace);
        btn_rtc.setTypeface(Utils.regTypeFace);
        btn_draw.setTypeface(Utils.regTypeFace);
        btn_spares.setTypeface(Utils.regTypeFace);
        btn_faq.setTypeface(Utils.regTypeFace);



        // Used only as a flag: any non-empty value picks the scan path, whose data is read from
        // GlobalModel rather than from the intent.
        scandeatils = getIntent().getStringExtra("ScanDetails");

        if(scandeatils!=null && !scandeatils.isEmpty())
        {
            // GlobalModel must already hold the scan result before this screen starts with
            // ScanDetails set.
            scandetailsModel = GlobalModel.getScandetailsModel();
            setActionBarStuff(true, true, scandetailsModel.getpGroupName());
            txt_mainHeader.setText(scandetailsModel.getpHeader());
            txt_header.setText(scandetailsModel.getpName());
            str_manual = scandetailsModel.getManual();
            str_faq = scandetailsModel.getFaq();
            str_brochure = scandetailsModel.getBrochure();
            str_video = scandetailsModel.getVideo();
            str_rtc = scandetailsModel.getRtc();
            // This list feeds both the drawings button check and the data passed on its click.
            str_draw = scandetailsModel.getDraw();
            str_spares = scandetailsModel.getSpares();

            // Contact fields come from the scan model on this path and from the product group on
            // the other one.
            Utils.setContactDetailsScan(scandetailsModel,txt_callUs,txt_emailUs,txt_privacyLnk,AllDetails.this);
        }
        else
        {
            // This path needs both serializable extras to be present, since their getters are
            // called right away.
            selectedProduct = (Products) getIntent().getSerializableExtra("ProductDetails");
            product_groups = (Product_groups) getIntent().getSerializableExtra("productGroups");
            // Defaults to 0 when the Position extra is absent.
            selectedPosition = getIntent().getIntExtra("Position", 0);

            setActionBarStuff(true, true, product_groups.getP_header());

            txt_mainHeader.setText(product_groups.getS_header());

            txt_header.setText(selectedProduct.getName());

            // RTC and drawings are not set on this path, so they keep their empty defaults and
            // this code does not make those two buttons visible.
            str_manual = selectedProduct.getManual();
            str_faq = selectedProduct.getFaq();
            str_brochure = selectedProduct.getBrochure();
            str_video = selectedProduct.getVideo();
            str_spares = selectedProduct.getSpares();

            Utils.setContactDetails(product_groups, txt_callUs, txt_emailUs, txt_privacyLnk, AllDetails.this);
        }

        // Buttons are only ever set to VISIBLE here, so whatever a button shows otherwise comes
        // from the layout.
        if (!str_manual.isEmpty())

        {
            btn_manual.setVisibility(View.VISIBLE);

        }
        if (!str_faq.isEmpty())

        {
            btn_faq.setVisibility(View.VISIBLE);

        }
        if (!str_brochure.isEmpty())

        {
            btn_brochure.setVisibility(View.VISIBLE);

        }
        if (!str_video.isEmpty())

        {
            btn_video.setVisibility(View.VISIBLE);

        }
        if (!str_rtc.isEmpty())

        {
            btn_rtc.setVisibility(View.VISIBLE);
        }

        // Only the first Drawings entry is checked for a non-empty GA or scheme list, which
        // matches DrawDetails reading index 0 alone.
        if(!str_draw.isEmpty() && (!str_draw.get(0).getGaDraw().isEmpty() || !str_draw.get(0).getSchemeDraw().isEmpty()))
        {
            btn_draw.setVisibility(View.VISIBLE);
        }

        if (!str_spares.isEmpty())

        {
            btn_spares.setVisibility(View.VISIBLE);
        }

        // All seven buttons share this activity as listener; onClick tells them apart by view id.
        btn_manual.setOnClickListener(AllDetails.this);
        btn_brochure.setOnClickListener(this);
        btn_faq.setOnClickListener(this);
        btn_rtc.setOnClickListener(this);
        btn_draw.setOnClickListener(this);
        btn_video.setOnClickListener(this);
        btn_spares.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_manual:

                navigateNxtActivity(str_manual);

                break;

            case R.id.btn_faq:
                navigateNxtActivity(str_faq);
                break;

            case R.id.btn_brochure:

                navigateNxtActivity(str_brochure);

                break;

            case R.id.btn_video:

                // Video goes to its own player screen but uses the same FileUrlForAll key as the
                // PDF screens.
                Intent nxtVideo = new Intent(AllDetails.this, ShowVideoActivity.class);
                nxtVideo.putExtra("FileUrlForAll",str_video);
                startActivity(nxtVideo);

                break;

            case R.id.btn_rtc:
                navigateNxtActivity(str_rtc);
                break;

            case R.id.btn_draw:

                navigateNxtActivityDraw(str_draw);
                break;

            case R.id.btn_spares:
                navigateNxtActivity(str_spares);
                break;
        }
    }

    /**
     * Manual, FAQ, brochure, RTC and spares all open this one PDF screen; only the URL passed
     * differs.
     */
    private void navigateNxtActivity(String strUrl)
    {
        Intent nxtAllPdf = new Intent(AllDetails.this, ShowMMPDFActivtiy.class);
        nxtAllPdf.putExtra("FileUrlForAll", strUrl);
        startActivity(nxtAllPdf);
    }

    private void navigateNxtActivityDraw(ArrayList<Drawings> str_draw)
    {
        Intent nxtAllPdf = new Intent(getApplicationContext(), DrawDetails.class);
        // The list is stored in GlobalModel because DrawDetails reads its drawings from there. On
        // the product path, the scan model sent along is the default-constructed one.
        GlobalModel.setDrawings(str_draw);
        nxtAllPdf.putExtra("DrawContactDetails", scandetailsModel);
        nxtAllPdf.putExtra("Drawings", str_draw);
        startActivity(nxtAllPdf);
    }

}
