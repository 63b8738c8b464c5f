/*
 * Walks the Motor Master path. Row 2 of the main list opens SubActivity, which loads the category
 * tables into GlobalModel. A category button then opens MMCategoryDetails with its five spinners.
 * Proceeding opens MMAssetDetails, whose buttons open documents in ShowMMPDFActivtiy. Screens
 * helpers start and drive the screens, Host.idleUntil waits for asynchronous answers, and the
 * expected values are the ones the Host backend serves.
 */
package com.zenrevo.myassetsin;

import static com.zenrevo.myassetsin.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.zenrevo.myassetsin.Activity.MMAssetDetails;
import com.zenrevo.myassetsin.Activity.MMCategoryDetails;
import com.zenrevo.myassetsin.Activity.ShowMMPDFActivtiy;
import com.zenrevo.myassetsin.Activity.SubActivity;
import com.zenrevo.myassetsin.Model.GlobalModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class MotorMasterTest {

    /**
     * getPayback stays null until the categories answer is parsed, so the wait ends only once the
     * tables are in GlobalModel.
     */
    private SubActivity motorMaster() throws Exception {
        tapRow(main(), R.id.main_list, 2, 0);
        SubActivity sub = open(SubActivity.class);
        Host.idleUntil(() -> GlobalModel.getMmCategores().getPayback() != null);
        return sub;
    }

    /**
     * The rating spinner gets an adapter only after the category's parameter values arrive, so
     * that adapter is the signal that the screen is filled.
     */
    private MMCategoryDetails category(int button) throws Exception {
        motorMaster().findViewById(button).performClick();
        MMCategoryDetails details = open(MMCategoryDetails.class);
        Host.idleUntil(() -> details.findViewById(R.id.spnr_rating) != null && ((Spinner) details.findViewById(R.id.spnr_rating)).getAdapter() != null);
        return details;
    }

    /**
     * Turns each spinner entry into its text so that whole lists can be compared with
     * assertArrayEquals.
     */
    private static String[] items(MMCategoryDetails details, int spinner) {
        SpinnerAdapter adapter = ((Spinner) details.findViewById(spinner)).getAdapter();
        String[] items = new String[adapter.getCount()];
        for (int i = 0; i < items.length; i++) items[i] = adapter.getItem(i).toString();
        return items;
    }

    /**
     * The pole is chosen first because the rating list depends on it.
     */
    private static String[] ratingsFor(MMCategoryDetails details, String pole) {
        select(details, R.id.spnr_pole, pole);
        return items(details, R.id.spnr_rating);
    }

    private static void proceed(MMCategoryDetails details) throws Exception {
        details.findViewById(R.id.btn_proceed).performClick();
        // Waits for whichever comes first: a toast for a missing combination, or a started
        // activity for a match.
        Host.idleUntil(() -> ShadowToast.getLatestToast() != null || shadowOf(details).peekNextStartedActivity() != null);
    }

    @Test
    public void theSpecialGroupShowsMotorMasterWithItsTables() throws Exception {
        SubActivity sub = motorMaster();

        assertEquals("Motor Master", title(sub));
        assertEquals("Select a motor and compare efficiency classes", text(sub, R.id.mainhead));
        assertEquals("Toll free no - 1800-425-0003", text(sub, R.id.callus));
        // The Motor Master screen has no scan-code view.
        assertNull(sub.findViewById(R.id.scancode));
        assertEquals(3, GlobalModel.getMmCategores().getPayback().getMotor_output_kw_list().size());
        assertEquals("7.0", GlobalModel.getMmCategores().getPayback().getEnergy_cost_per_kwh());
    }

    @Test
    public void leavingWhileTheTablesAreAskedForClosesTheDialog() throws Exception {
        tapRow(main(), R.id.main_list, 2, 0);
        // Started, not yet idled: the answer cannot have been handled.
        ActivityController<SubActivity> sub = Robolectric.buildActivity(SubActivity.class, started(SubActivity.class)).create().start();
        // The dialog shown while the tables are fetched is the latest one, because the answer has
        // not yet been handled.
        Dialog fetching = ShadowDialog.getLatestDialog();
        assertEquals(true, fetching.isShowing());

        // Stopping and destroying the activity must close the dialog even though the answer never
        // arrived.
        sub.stop().destroy();
        assertFalse(fetching.isShowing());
    }

    @Test
    public void aCategoryOffersItsValuesAndOpensTheMatchingMotor() throws Exception {
        MMCategoryDetails details = category(R.id.ie2_details);
        // The first pole, 2, is selected as the screen opens.
        assertArrayEquals(new String[]{"2", "4"}, items(details, R.id.spnr_pole));
        assertArrayEquals(new String[]{"7.5", "11"}, items(details, R.id.spnr_rating));
        assertArrayEquals(new String[]{"Foot", "Flange"}, items(details, R.id.spnr_mounting));
        assertArrayEquals(new String[]{"415"}, items(details, R.id.spnr_voltage));
        assertArrayEquals(new String[]{"50"}, items(details, R.id.spnr_frequency));

        // Switching to pole 4 adds a 400 rating to the two shown for pole 2.
        assertArrayEquals(new String[]{"7.5", "11", "400"}, ratingsFor(details, "4"));
        select(details, R.id.spnr_rating, "7.5");
        proceed(details);

        MMAssetDetails asset = open(MMAssetDetails.class);
        // The matching motor's values are checked in GlobalModel, where the proceed step stored
        // them.
        assertEquals("IE2 7.5kW 4P datasheet", GlobalModel.getMmAssetValues().getData().getDatasheet_reference());
        assertEquals("132M", GlobalModel.getMmAssetValues().getData().getFrame_size());
        assertEquals("Toll free no - 1800-425-0003", text(asset, R.id.callus));
    }

    @Test
    public void aCombinationTheDataLacksIsReportedAndStays() throws Exception {
        MMCategoryDetails details = category(R.id.ie3_details);
        select(details, R.id.spnr_pole, "2");
        select(details, R.id.spnr_rating, "7.5");
        proceed(details);

        assertEquals("This combination does not exists.", ShadowToast.getTextOfLatestToast());
        // next() returns null, so no screen was started and the user stays on the category screen.
        assertNull(next());
    }

    @Test
    public void ratingsNarrowPerCategoryAndPole() throws Exception {
        MMCategoryDetails ie3 = category(R.id.ie3_details);
        // The same pole gives different ratings in different categories: in IE3, pole 6 lacks the
        // 400 that pole 2 has.
        assertArrayEquals(new String[]{"7.5", "11"}, ratingsFor(ie3, "6"));
        assertArrayEquals(new String[]{"7.5", "11", "400"}, ratingsFor(ie3, "2"));

        MMCategoryDetails ie4 = category(R.id.ie4_details);
        assertArrayEquals(new String[]{"11", "15"}, ratingsFor(ie4, "2"));
        assertArrayEquals(new String[]{"7.5", "11", "15"}, ratingsFor(ie4, "6"));
    }

    @Test
    public void theMotorsDocumentsOpenInTheWebView() throws Exception {
        MMCategoryDetails details = category(R.id.ie4_details);
        select(details, R.id.spnr_pole, "4");
        select(details, R.id.spnr_rating, "11");
        proceed(details);
        MMAssetDetails asset = open(MMAssetDetails.class);

        // Each expected name shows its spaces as %20. The names are in the same order as the
        // buttons below.
        String[] names = {"IE4%2011kW%204P%20datasheet", "IE4%2011kW%204P%20GAD", "TB%20160M", "IE4_Catalogue"};
        int[] buttons = {R.id.mmassetone, R.id.mmassettwo, R.id.mmassetthree, R.id.mmassetfour};
        for (int i = 0; i < 4; i++) {
            asset.findViewById(buttons[i]).performClick();
            // Each click starts a new document screen, built from the intent the click started.
            ShowMMPDFActivtiy pdf = open(ShowMMPDFActivtiy.class);
            assertEquals("https://storage.example/scanner-docs/motor-master/" + names[i] + ".pdf", shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }
}
