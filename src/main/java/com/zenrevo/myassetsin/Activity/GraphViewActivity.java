/*
 * Shows the result of comparing two motors. It reads computed energy figures, prices and
 * efficiencies from the launching Intent, writes them into labelled text views, and plots
 * cumulative savings against months with androidplot. All values are read once in onCreate and
 * kept in fields, and the email builder and menu handler read those fields later, so they rely on
 * onCreate having run. Catalogue taps open the PDF viewer activity: the first two use names taken
 * from the shared payback model in GlobalModel, and the third uses a fixed name.
 */
package com.zenrevo.myassetsin.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrevo.myassetsin.Model.GlobalModel;
import com.zenrevo.myassetsin.Model.Motor_output_kw_list;
import com.zenrevo.myassetsin.R;
import com.zenrevo.myassetsin.Utilities.Utils;
import com.androidplot.Plot;
import com.androidplot.util.PixelUtils;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.StepMode;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class GraphViewActivity extends AbbActivity implements View.OnClickListener {

    private XYPlot plot;
    /**
     * Per-year consumption and bill values for motor 1 ("first") and motor 2 ("second"), copied
     * from Intent extras; a missing double extra becomes 0.
     */
    Double powerConsumptionSecond,powerConsumptionfirst,energyBillPAFirst,energyBillPASecond;
    /**
     * energySavingPM is the monthly saving; paybackMonth is the fractional payback period, which
     * also sets the payback series length through payback.
     */
    Double energySavingPM,paybackMonth;
    String motor1,motor2,motorOutput,noOfPole;
    /**
     * Text forms of extras; the price and efficiency strings are concatenated into the email body,
     * and an absent double extra reads as "0.0".
     */
    String discount,motor1LP,motor2LP;
    String motor1MRP,motor2MRP,motor1Eff,motor2Eff;

    TextView tv_energyBillPA1,tv_energyBillPA2,tv_powerConsumptionPA1,tv_powerConsumptionPA2,tv_catelogIE2,tv_catelogIE3,tv_catelogIE4;
    TextView txt_energy_SavinPM,txt_powerConsumptionPA,txt_energySavingPY,txt_paybackMonth,txt_energyBillPA;
    /**
     * Payback entries from the shared model; only their catalogue names are used, copied in order
     * into CatalogueList.
     */
    ArrayList<Motor_output_kw_list> paybackdetails;
    /**
     * payback is paybackMonth rounded up, which is the number of points in the payback series,
     * e.g. 7.3 months gives 8.
     */
    Double  motorlp1,payback;
    /**
     * Catalogue names indexed like paybackdetails; indexes 0 and 1 back the IE2 and IE3 taps.
     */
    ArrayList<String> CatalogueList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_view);
        setActionBarStuff(true,false,"Motor Master");
        //Typefaces
        Utils.init(this);
        // Reads from the shared GlobalModel, so the motor master categories must already be
        // populated before this activity starts.
        paybackdetails= GlobalModel.getMmCategores().getPayback().getMotor_output_kw_list();
        Intent i = getIntent();
        // Unlike the other doubles, this value is read through the extras Bundle and cast, so it
        // has no 0 default when the key is absent.
        energySavingPM = (Double) i.getExtras().get("energySavingPM");
        paybackMonth = (i.getDoubleExtra("paybackPeriod",0));
        powerConsumptionfirst = (i.getDoubleExtra("powerConsumptionFirst",0));
        powerConsumptionSecond = (i.getDoubleExtra("powerConsumptionSecond",0));
        energyBillPAFirst = (i.getDoubleExtra("energyBillPAFirst",0));
        energyBillPASecond = (i.getDoubleExtra("energyBillPASecond",0));
        motor1= (i.getStringExtra("motor1"));
        motor2= (i.getStringExtra("motor2"));
        // The first list price is read twice: as a Double, and as text for the email.
        motorlp1= (i.getDoubleExtra("motor1LP",0));
        motor1LP=String.valueOf((i.getDoubleExtra("motor1LP",0)));
        motor2LP=String.valueOf((i.getDoubleExtra("motor2LP",0)));
        motor1MRP= String.valueOf((i.getDoubleExtra("motor1MRP",0)));
        motor2MRP=String.valueOf((i.getDoubleExtra("motor2MRP",0)));
        discount=String.valueOf((i.getIntExtra("discount",0)));
        motor1Eff=String.valueOf((i.getDoubleExtra("motor1Eff",0)));
        motor2Eff=String.valueOf((i.getDoubleExtra("motor2Eff",0)));
        motorOutput=String.valueOf((i.getIntExtra("motorOutput",0)));
        noOfPole=String.valueOf((i.getIntExtra("noOfPole",0)));
        // Rounds the period up to whole months; this integer sizes the payback arrays below.
        payback = Math.ceil(paybackMonth);

        //Intialise views
        tv_catelogIE2= findViewById(R.id.tv_catelogIE2);
        tv_catelogIE3= findViewById(R.id.tv_catelogIE3);
        tv_catelogIE4= findViewById(R.id.tv_catelogIE4);
        // Copies catalogue names in list order; add(j, ...) with j equal to the current size
        // appends.
        for (int j = 0; j <paybackdetails.size(); j++) {
            CatalogueList.add(j,paybackdetails.get(j).getCat()) ;
        }


        tv_catelogIE2.setOnClickListener(this);
        tv_catelogIE3.setOnClickListener(this);
        tv_catelogIE4.setOnClickListener(this);

        txt_energy_SavinPM= findViewById(R.id.txt_energySavingPM);
        txt_energySavingPY= findViewById(R.id.txt_energySavingPY);
        txt_paybackMonth= findViewById(R.id.txt_Payback);
        txt_energyBillPA= findViewById(R.id.txt_energyBillPA);
        txt_powerConsumptionPA= findViewById(R.id.txt_powerConsumptionKWH);
        tv_energyBillPA1= findViewById(R.id.tv_energyBillPA1);
        tv_energyBillPA2= findViewById(R.id.tv_energyBillPA2);
        tv_powerConsumptionPA1= findViewById(R.id.tv_powerConsumptionValue1);
        tv_powerConsumptionPA2= findViewById(R.id.tv_powerConsumptionValue2);

        // Each label is a string resource, padding spaces, and a value with two decimals. The
        // yearly saving is the monthly figure times 12, so 1500.00 per month shows 18000.00.
        txt_energy_SavinPM.setText(getString(R.string.txt_savingInBillPM)+"      "+String.format("%.2f",energySavingPM));
        txt_energySavingPY.setText(getString(R.string.txt_savingInBillPY)+"      "+String.format("%.2f",energySavingPM * 12.0));
        txt_paybackMonth.setText(getString(R.string.txt_paybackPeriodInMonth)+"     "+String.format("%.2f",paybackMonth));
        tv_energyBillPA1.setText(motor1+" :  "+String.format("%.2f",energyBillPAFirst));
        tv_energyBillPA2.setText(motor2+" :  "+String.format("%.2f",energyBillPASecond));
        tv_powerConsumptionPA1.setText(motor1+" : "+String.format("%.2f",powerConsumptionfirst));
        tv_powerConsumptionPA2.setText(motor2+" : "+String.format("%.2f",powerConsumptionSecond));
        //Set Typeface
        txt_energy_SavinPM.setTypeface(Utils.medTypeFace);
        txt_energySavingPY.setTypeface(Utils.medTypeFace);
        txt_paybackMonth.setTypeface(Utils.medTypeFace);
        txt_powerConsumptionPA.setTypeface(Utils.medTypeFace);
        txt_energyBillPA.setTypeface(Utils.medTypeFace);
        tv_catelogIE2.setTypeface(Utils.medTypeFace);
        tv_catelogIE3.setTypeface(Utils.medTypeFace);
        tv_catelogIE4.setTypeface(Utils.medTypeFace);

        // Colours the text red from character 33 to the end. The fixed start offset must not
        // exceed the text length, or setSpan throws.
        Spannable word = new SpannableString(txt_energy_SavinPM.getText());
        word.setSpan(new ForegroundColorSpan(Color.rgb(255,0,15)),33,txt_energy_SavinPM.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt_energy_SavinPM.setText(word);

        Spannable word1 = new SpannableString(txt_energySavingPY.getText());
        word1.setSpan(new ForegroundColorSpan(Color.rgb(255,0,15)),33,txt_energySavingPY.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt_energySavingPY.setText(word1);
         Spannable word2 = new SpannableString(txt_paybackMonth.getText());
        // Same red colouring for the payback line, starting at character 43.
        word2.setSpan(new ForegroundColorSpan(Color.rgb(255,0,15)),43,txt_paybackMonth.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txt_paybackMonth.setText(word2);
        // initialize our XYPlot reference:
        plot = findViewById(R.id.plot);


        // Hides the legend, removes the border and paints the backgrounds white, so only the
        // series and labels stand out.
        plot.getLegend().setVisible(false);
        plot.getGraph().setMarginLeft(10);
        plot.getGraph().setMarginBottom(10);

        // To get rid of the PlotOutline
        plot.setBorderStyle(Plot.BorderStyle.NONE,null,null);
        plot.getGraph().getBackgroundPaint().setColor(Color.WHITE);
        plot.getGraph().getGridBackgroundPaint().setColor(Color.WHITE);

        // Line styles come from XML formatter resources. The first styles the 13-month line, or
        // the lone payback line past a year. The second styles the payback line when both lines
        // are drawn.
        LineAndPointFormatter series1Format = new LineAndPointFormatter(this,R.xml.line_point_formatter_with_labels);
        LineAndPointFormatter series2Format = new LineAndPointFormatter(this, R.xml.line_point_formatter_with_labels_2);
        // Create paint instance
        Paint paint = new Paint();
        paint.setAlpha(200);
        // A white-to-white gradient makes the grid lines white, so they blend into the white grid
        // background.
        paint.setShader(new LinearGradient(0, 0, 0, 250, Color.WHITE,Color.WHITE, Shader.TileMode.MIRROR));
        plot.getGraph().setRangeGridLinePaint(paint);
        plot.getGraph().setDomainGridLinePaint(paint);

        // fillPaint is applied only in the payback > 12 branch, after that series has been added.
        Paint fillPaint = new Paint();
        fillPaint.setAlpha(200);
        fillPaint.setColor(Color.rgb(255,177,181));
        // Data points for the series: months on the domain, savings on the range
        Number amountValue[] = new Number[13];
        Number amountValueSubracted[] = new Number[payback.intValue()];
        Number monthsValue[] = new Number[13];
        Number monthsValueSubtracted[] = new Number[payback.intValue()];
        // Past a year, only the payback series is drawn. Within a year, the 12-month savings line
        // and the payback line are drawn together.
        if (payback>12){
            // Points 0 to payback-2 sit on whole months, and the last point moves to the exact
            // fractional period. With paybackMonth 14.2, payback is 15, giving months 0..13 and
            // then 14.2. Each amount is (month × energySavingPM) / 100.
            for (int j = 0; j < payback; j++) {
                if(j <payback-1) {
                    monthsValueSubtracted[j] = j;
                    amountValueSubracted[j] = ((j * energySavingPM) / 100);
                }else
                {   monthsValueSubtracted[j] = paybackMonth;
                    amountValueSubracted[j] = ((paybackMonth * energySavingPM) / 100);}
            }
            // SUBDIVIDE with 13 lays 13 evenly spaced lines across each axis range, whatever the
            // data values are.
            plot.setRangeStep(StepMode.SUBDIVIDE,13);
            plot.setDomainStep(StepMode.SUBDIVIDE, 13);
            SimpleXYSeries thousand = new SimpleXYSeries(Arrays.asList(monthsValueSubtracted), Arrays.asList(amountValueSubracted),"Energy bill in Thousand");
            plot.addSeries(thousand, series1Format);
            series1Format.setFillPaint(fillPaint);

        }else{
                // Fills months 0 through 12 inclusive, the 13 slots of the first series.
                for (int j = 0; j <= 12; j++) {
                    amountValue[j] = ((j * energySavingPM) / 100);
                    monthsValue[j] = j;
                }
                // Same payback points as above: paybackMonth 7.3 gives payback 8, with points at
                // months 0..6 and then 7.3. With paybackMonth 0 the arrays are empty and this
                // series has no points.
                for (int j = 0; j < payback; j++) {
                    if(j <payback-1) {
                        monthsValueSubtracted[j] = j;
                        amountValueSubracted[j] = ((j * energySavingPM) / 100);
                    }else
                    {   monthsValueSubtracted[j] = paybackMonth;
                        amountValueSubracted[j] = ((paybackMonth * energySavingPM) / 100);}
                }
                plot.setRangeStep(StepMode.SUBDIVIDE, 13);
                plot.setDomainStep(StepMode.SUBDIVIDE, 13);
                SimpleXYSeries hundreds = new SimpleXYSeries(Arrays.asList(monthsValue), Arrays.asList(amountValue), "In Thousand" );
                SimpleXYSeries paybackHundreds = new SimpleXYSeries(Arrays.asList(monthsValueSubtracted), Arrays.asList(amountValueSubracted), "Payback");
                plot.addSeries(hundreds, series1Format);
                plot.addSeries(paybackHundreds, series2Format);
                plot.setRangeLabel("Amount in Hundreds");
        }

        // Bottom labels are tilted -45 degrees; both axes then print whole numbers through
        // DecimalFormat "0".
        plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setRotation(-45);
        plot.getGraph().getDomainOriginLinePaint().setTextAlign(Paint.Align.RIGHT);
        // format the labels as integers (no decimals)
        plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.LEFT).setFormat(new DecimalFormat("0"));
        plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new DecimalFormat("0"));
        // Negative right inset of 5 dp, converted to pixels, on the line labels.
        plot.getGraph().getLineLabelInsets().setRight(PixelUtils.dpToPix(-5));


    }

    /**
     * Adds the share item from the email menu resource; returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_menu_email, menu);
        return true;
    }

    /**
     * For the share item, builds a mailto email holding the summary. It returns false only when
     * Utils.showNetworkStatus reports no network, and true otherwise, including for any other
     * item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if(item.getItemId()== R.id.share){
            try {
                if (!Utils.showNetworkStatus())return false;

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a bare mailto: URI targets email apps only.
            intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"recipient@example.com"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Payback Summary" );
            intent.putExtra(Intent.EXTRA_TEXT, getEmailBodyData());

            // For start an email-client.
                try {
                    // startActivity is called only when some installed app can handle the mailto
                    // intent.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }

            return true;}
            catch (Exception e)
            {

            }
        }
        return true;
    }

    /**
     * Builds plain text in three parts: per-motor details, the saving and payback lines using the
     * same string resources as the screen, and a fixed disclaimer. All values come from the fields
     * set in onCreate.
     */
    private String getEmailBodyData() {
       String recomendedDataFirst = "Your Motor Selection Details : \n\n Motor 1 : "+motor1+"\n Price : "+motor1LP+
                "\nMarket cost in Rs : "+motor1MRP+"\nEfficiency : "+motor1Eff+"\nEnergy Bill PA : "+String.format("%.2f",energyBillPAFirst)+
                "\nPowerConsumption PA : "+String.format("%.2f",powerConsumptionfirst)+"\n\n\n"+
                "Motor 2 : "+motor2+"\n Price : "+motor2LP+"\nMarket cost in Rs : "+motor2MRP+"\nEfficiency : "
                +motor2Eff+"\nEnergy Bill PA : "+String.format("%.2f",energyBillPASecond)+"\nPowerConsumption PA : "+
                String.format("%.2f",powerConsumptionSecond)+"\n\n\n";

        String recomendedDataSecond = getString(R.string.txt_savingInBillPM)+" "+String.format("%.2f",energySavingPM)+"\n"+
                getString(R.string.txt_savingInBillPY)+" "+String.format("%.2f",energySavingPM * 12.0)+"\n"+getString(R.string.txt_paybackPeriodInMonth)+" "+String.format("%.2f",paybackMonth);
        String footerNote = "\n\n\nDisclaimer:\n1. Efficiency Values are as per IEC and IS 12615:2018\n2. Efficiency figures indicated above are at rated sinusoidal supply" +
                " considering the loading factor of 75% to 100%\n3.The discount and net price calculations are used for illustration only\nFor Non standard voltage/Frequency/Mounting, Please contact ABB sales office.\nFor more information please contact ABB Sales office\n\n\n";

        return  recomendedDataFirst+recomendedDataSecond+footerNote;
    }

    /**
     * IE2 and IE3 use the first and second names from the payback list, so that list needs at
     * least two entries; IE4 uses a fixed file name.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_catelogIE2:
                showPdf(CatalogueList.get(0));
                break;
            case R.id.tv_catelogIE3:
                showPdf(CatalogueList.get(1));
                break;
            case R.id.tv_catelogIE4:
                showPdf("IE4_FB+B_Catalogue");
                break;
            default:
                break;



        }
    }
    /**
     * Hands the name to the PDF viewer under the "file_name" extra.
     */
    private void showPdf(String fileName){
        Intent intent = new Intent(this, ShowMMPDFActivtiy.class);
        intent.putExtra("file_name",fileName);
        startActivity(intent);
    }

}
