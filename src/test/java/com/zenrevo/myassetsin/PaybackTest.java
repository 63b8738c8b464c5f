/*
 * Tests the payback calculator reached from Motor Master's payback button, and the summary screen
 * it opens. Covered are the first figures shown, clamping and fallback of typed values, the
 * shared-value helper, and the summary's savings, plot series, catalogue links and mail sharing.
 * Expected numbers follow from the tables the Host backend serves and from the hand calculation
 * below.
 */
package com.zenrevo.myassetsin;

import static com.zenrevo.myassetsin.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidplot.xy.XYPlot;
import com.zenrevo.myassetsin.Activity.GraphViewActivity;
import com.zenrevo.myassetsin.Activity.PaybackActivity;
import com.zenrevo.myassetsin.Activity.ShowMMPDFActivtiy;
import com.zenrevo.myassetsin.Activity.SubActivity;
import com.zenrevo.myassetsin.Model.GlobalModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class PaybackTest {

    // 7.5 kW, 2 poles, IE2 against IE3, 10 % off, 8 h a day, 300 days, 7.0 per kWh, worked by hand:
    // costs 48000 and 57000 less 10 % are 43200 and 51300, 8100 apart; 2400 h x 7.5 kW = 18000 kWh
    // out, 18000 / 0.875 = 20571.43 and 18000 / 0.895 = 20111.73 kWh in; bills 144000.00 and
    // 140782.12; saving 3217.88 a year, 268.16 a month; payback 8100 / 268.16 = 30.21 months.
    private static final double SAVING_PM = (144000.0 - 18000.0 / 0.895 * 7.0) / 12;

    /**
     * Only taps the button without opening the screen, so a test can go offline after the tables
     * load but before PaybackActivity is created.
     */
    private static void tapPayback() throws Exception {
        tapRow(main(), R.id.main_list, 2, 0);
        SubActivity sub = open(SubActivity.class);
        Host.idleUntil(() -> GlobalModel.getMmCategores().getPayback() != null);
        sub.findViewById(R.id.btn_payback).performClick();
    }

    private PaybackActivity payback() throws Exception {
        tapPayback();
        return open(PaybackActivity.class);
    }

    private static String[] texts(PaybackActivity p, int... ids) {
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) texts[i] = text(p, ids[i]);
        return texts;
    }

    private static void type(PaybackActivity p, int id, String text) {
        ((EditText) p.findViewById(id)).setText(text);
    }

    /**
     * Proceeding starts the summary screen; open builds it from that started intent.
     */
    private static GraphViewActivity calculate(PaybackActivity p) {
        p.findViewById(R.id.btn_proceed).performClick();
        return open(GraphViewActivity.class);
    }

    @Test
    public void opensWithTheFirstSharedOutputAndPoleAndItsFigures() throws Exception {
        PaybackActivity p = payback();

        // Pole 2.0 is preselected as the first pole that both motor types share.
        assertEquals("2.0", ((Spinner) p.findViewById(R.id.spnr_noOfpole)).getSelectedItem().toString());
        assertArrayEquals(new String[]{"IE2", "IE3", "415", "50", "48000.0", "57000.0", "10.0", "87.5", "89.5", "2.0"},
                new String[]{((Spinner) p.findViewById(R.id.spnr_mType1)).getSelectedItem().toString(), ((Spinner) p.findViewById(R.id.spnr_mType2)).getSelectedItem().toString(),
                        text(p, R.id.tv_voltage), text(p, R.id.tv_frequency), text(p, R.id.tv_lp1), text(p, R.id.tv_lp2), text(p, R.id.edt_discount), text(p, R.id.tv_eff1), text(p, R.id.tv_eff2), text(p, R.id.tv_diffInEfficiency)});
        assertArrayEquals(new String[]{"8", "300", "2400", "7.0", "43200", "51300", "8100.00", "20571.43", "20111.73", "144000.00", "140782.12"},
                texts(p, R.id.edt_operatingHrPday, R.id.edt_workingDayPA, R.id.tv_operatingHrPA, R.id.edt_energyCostPKW, R.id.tv_marketCost1, R.id.tv_marketCost2,
                        R.id.tv_additionalCost, R.id.tv_powerConsumptionKWH1, R.id.tv_powerConsumptionKWH2, R.id.tv_energyBill1, R.id.tv_energyBill2));

        // At pole 4 the list prices are 50000 and 60000. Less 10 % they are 45000 and 54000, so
        // the extra cost is 9000.00.
        select(p, R.id.spnr_noOfpole, "4.0");
        assertArrayEquals(new String[]{"50000.0", "60000.0", "45000", "54000", "9000.00"},
                texts(p, R.id.tv_lp1, R.id.tv_lp2, R.id.tv_marketCost1, R.id.tv_marketCost2, R.id.tv_additionalCost));

        Intent graph = calculate(p).getIntent();
        // Pole 4 uses efficiencies of 88 % and 90 %. The input energy is 20454.55 and 20000 kWh,
        // 454.55 kWh apart. At 7.0 that saves 3181.82 a year, or 265.15 a month, so 9000 / 265.15
        // gives 33.94 months.
        assertEquals(9000.0 / (((18000 / 0.88 - 18000 / 0.90) * 7.0) / 12), graph.getDoubleExtra("paybackPeriod", 0), 1e-6);
        // The motorOutput extra holds 2400, the same value as the operating hours a year (8 h x
        // 300 days).
        assertEquals(2400, graph.getIntExtra("motorOutput", 0));
    }

    @Test
    public void opensOfflineFromTheTablesAlreadyLoaded() throws Exception {
        // The tables are loaded first, so the calculator later fills from GlobalModel without any
        // network.
        tapPayback();
        offline();
        PaybackActivity p = open(PaybackActivity.class);

        assertArrayEquals(new String[]{"48000.0", "57000.0", "144000.00"}, texts(p, R.id.tv_lp1, R.id.tv_lp2, R.id.tv_energyBill1));
    }

    @Test
    public void hoursDaysAndEnergyCostAreClampedOrFallBack() throws Exception {
        PaybackActivity p = payback();

        // Hours above 24 are clamped to 24, a zero day count falls back to 365, and a non-number
        // energy cost falls back to 7.0. That gives 8760 h and a bill of 8760 x 7.5 / 0.875 x 7.0
        // = 525600.00.
        type(p, R.id.edt_operatingHrPday, "30");
        type(p, R.id.edt_workingDayPA, "00");
        type(p, R.id.edt_energyCostPKW, "cheap");
        assertArrayEquals(new String[]{"24", "365", "8760", "7.0", String.format("%.2f", 8760 * 7.5 / 0.875 * 7.0)},
                texts(p, R.id.edt_operatingHrPday, R.id.edt_workingDayPA, R.id.tv_operatingHrPA, R.id.edt_energyCostPKW, R.id.tv_energyBill1));

        type(p, R.id.edt_operatingHrPday, "");
        // Empty hours fail validation: the validation toast appears and no summary screen opens.
        p.findViewById(R.id.btn_proceed).performClick();
        assertEquals(p.getString(R.string.txt_validationMsg), ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void findCommonElementKeepsSharedValuesOnceInOrder() throws Exception {
        PaybackActivity p = payback();
        // 2.0 and 6.0 are in both lists, the duplicate 2.0 appears once, and 4.0 and 9.0 drop out.
        // An empty second list gives an empty result.
        assertEquals(Arrays.asList(2.0, 6.0), p.findCommonElement(new ArrayList<>(Arrays.asList(6.0, 2.0, 2.0, 4.0)), new ArrayList<>(Arrays.asList(9.0, 2.0, 6.0))));
        assertEquals(new ArrayList<Double>(), p.findCommonElement(new ArrayList<>(Arrays.asList(6.0)), new ArrayList<>()));
    }

    @Test
    public void theSummaryShowsSavingsPaybackBillsPlotCataloguesAndMailsIt() throws Exception {
        GraphViewActivity g = calculate(payback());

        // Each line is its label, six spaces, and the value to two decimals; here the monthly
        // saving is 268.16.
        String pm = g.getString(R.string.txt_savingInBillPM) + "      " + String.format("%.2f", SAVING_PM);
        assertEquals(pm, text(g, R.id.txt_energySavingPM));
        assertEquals(g.getString(R.string.txt_savingInBillPY) + "      " + String.format("%.2f", SAVING_PM * 12), text(g, R.id.txt_energySavingPY));
        assertEquals(g.getString(R.string.txt_paybackPeriodInMonth) + "     30.21", text(g, R.id.txt_Payback));
        for (int id : new int[]{R.id.txt_energySavingPM, R.id.txt_energySavingPY, R.id.txt_Payback}) {
            Spanned shown = (Spanned) ((TextView) g.findViewById(id)).getText();
            // The first colour span starts at the first digit, right after a space, so only the
            // number is coloured.
            int red = shown.getSpanStart(shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0]);
            assertTrue(Character.isDigit(shown.charAt(red)) && shown.charAt(red - 1) == ' ');
        }
        assertArrayEquals(new String[]{"IE2 :  144000.00", "IE3 :  140782.12", "IE2 : 20571.43", "IE3 : 20111.73"},
                new String[]{text(g, R.id.tv_energyBillPA1), text(g, R.id.tv_energyBillPA2), text(g, R.id.tv_powerConsumptionValue1), text(g, R.id.tv_powerConsumptionValue2)});
        // A payback of 30.21 months is beyond a year, and the plot holds one series.
        assertEquals(1, ((XYPlot) g.findViewById(R.id.plot)).getRegistry().size());

        g.findViewById(R.id.tv_catelogIE2).performClick();
        // Each catalogue link starts the document screen with a file_name that has no extension.
        assertEquals("IE2_Catalogue", started(ShowMMPDFActivtiy.class).getStringExtra("file_name"));
        g.findViewById(R.id.tv_catelogIE4).performClick();
        assertEquals("IE4_FB+B_Catalogue", started(ShowMMPDFActivtiy.class).getStringExtra("file_name"));

        // A mail app is registered for mailto so that the share action has something to resolve.
        Intent compose = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "org.example.mail";
        mailApp.activityInfo.name = "org.example.mail.Compose";
        shadowOf(g.getPackageManager()).addResolveInfoForIntent(compose, mailApp);
        g.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        String body = next().getStringExtra(Intent.EXTRA_TEXT);
        // The body holds the first motor's type and price and the payback line.
        assertTrue(body.contains("Motor 1 : IE2\n Price : 48000.0") && body.contains(g.getString(R.string.txt_paybackPeriodInMonth) + " 30.21"));

        offline();
        // Offline, sharing starts nothing.
        g.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        assertNull(next());
    }

    @Test
    public void aPaybackWithinAYearPlotsTheYearAndThePayback() throws Exception {
        PaybackActivity p = payback();
        type(p, R.id.edt_operatingHrPday, "24");
        type(p, R.id.edt_workingDayPA, "365");

        GraphViewActivity g = calculate(p);
        // At 24 h x 365 days the saving is 978.77 a month, so the payback is 8100 / 978.77 = 8.28
        // months, within a year, and a second series is plotted.
        assertEquals(2, ((XYPlot) g.findViewById(R.id.plot)).getRegistry().size());
    }
}
