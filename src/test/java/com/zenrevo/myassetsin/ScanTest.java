/*
 * Robolectric tests of the scan path. They cover the consent dialog behind the Scan button, the
 * isGDPRChecked preference it writes, the hand-off to CustomScannerActivity and the result coming
 * back, and the ScanDetails screen. ScanDetails looks up a label code through the local backend
 * and leads on to a product's documents and drawings. The scanDetails helper builds that screen
 * straight from an intent and waits for either outcome, a toast or a shown details button. That
 * way known and unknown codes both return instead of timing out.
 */
package com.zenrevo.myassetsin;

import static com.zenrevo.myassetsin.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.zxing.client.android.Intents;
import com.zenrevo.myassetsin.Activity.AllDetails;
import com.zenrevo.myassetsin.Activity.CustomScannerActivity;
import com.zenrevo.myassetsin.Activity.DrawCategoryDetails;
import com.zenrevo.myassetsin.Activity.DrawDetails;
import com.zenrevo.myassetsin.Activity.ScanDetails;
import com.zenrevo.myassetsin.Activity.ShowDrawingPDFActivity;
import com.zenrevo.myassetsin.Activity.SubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * This is the default preferences file of the same application the activities run in, so it
     * shows what the consent dialog stored.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Always opens the first group, whose SubActivity carries the Scan button.
     */
    private SubActivity group() throws Exception {
        tapRow(main(), R.id.main_list, 0, 0);
        return open(SubActivity.class);
    }

    /** Taps Scan and answers the consent dialog: Submit, ticked or not, or Disagree. */
    private void scanAndAnswer(SubActivity sub, boolean tick, int button) {
        sub.findViewById(R.id.scancode).performClick();
        // The latest dialog is the consent dialog that the Scan click just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkbox_term1)).setChecked(tick);
        // button is btn_submit or btn_Disagree. The assertion below requires that either answer
        // closes the dialog.
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    private ScanDetails scanDetails(String code) throws Exception {
        // main calls Host.start, so the backend is listening before ScanDetails sends its request.
        main();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanDetails.class).putExtra("Barcodevalue", code);
        ScanDetails details = Robolectric.buildActivity(ScanDetails.class, intent).setup().get();
        // Host.idleUntil runs the main looper until a toast appears or the details button shows.
        // It fails after ten seconds.
        Host.idleUntil(() -> ShadowToast.getLatestToast() != null || details.findViewById(R.id.btn_details).getVisibility() == View.VISIBLE);
        // One more idle runs any work posted along with the answer, so the list is filled before
        // it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return details;
    }

    @Test
    public void scanAsksConsentThenScansAndOpensScanDetails() throws Exception {
        // Granting the camera permission and registering one back-facing camera lets the scanner
        // screen stay open, which is asserted further down.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        SubActivity sub = group();

        scanAndAnswer(sub, true, R.id.btn_submit);
        assertTrue(prefs.getBoolean("isGDPRChecked", false));
        Intent scan = started(CustomScannerActivity.class);
        assertFalse(Robolectric.buildActivity(CustomScannerActivity.class, scan).setup().get().isFinishing());

        // receiveResult delivers the scanner's result to sub as if the scanner had finished. With
        // RESULT_OK, the code in Intents.Scan.RESULT is passed on as Barcodevalue.
        shadowOf(sub).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "LBL-0001"));
        assertEquals("LBL-0001", started(ScanDetails.class).getStringExtra("Barcodevalue"));

        // A cancelled scan must start nothing, so the queue is empty.
        shadowOf(sub).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertNull(next());
    }

    @Test
    public void consentIsStoredOnlyWhenTickedAndDisagreeStoresFalse() throws Exception {
        SubActivity sub = group();

        // Submit without a tick writes nothing. The key is absent, not false.
        scanAndAnswer(sub, false, R.id.btn_submit);
        assertFalse(prefs.contains("isGDPRChecked"));
        scanAndAnswer(sub, true, R.id.btn_Disagree);
        // The default here is true, so only a stored false passes. Disagree stores false even when
        // the box is ticked.
        assertFalse(prefs.getBoolean("isGDPRChecked", true));

        // commit writes at once, so the click below already sees consent as given.
        prefs.edit().putBoolean("isGDPRChecked", true).commit();
        Dialog consent = ShadowDialog.getLatestDialog();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        sub.findViewById(R.id.scancode).performClick();
        // The latest dialog is still the old one, which proves that no new consent dialog was
        // shown before the scanner started.
        assertEquals(consent, ShadowDialog.getLatestDialog());
        started(CustomScannerActivity.class);
    }

    @Test
    public void scanDetailsListsTheLabelAndOpensTheAssetsDocuments() throws Exception {
        ScanDetails details = scanDetails("LBL-0001");

        // Titles and values come from the same rows of scan_list. Latitude and longitude share one
        // row, joined by " , ".
        assertArrayEquals(new String[]{"Business unit", "Location", "Year of manufacture", "Serial number", "Sale order number", "Latitude , Longitude"},
                rows(details, R.id.scan_list, R.id.scanlisttitle));
        assertArrayEquals(new String[]{"Motion", "Bengaluru", "2021", "SN-1001", "SO-5001", "12.97 , 77.59"},
                rows(details, R.id.scan_list, R.id.txt_subText));
        assertEquals("Toll free no - 1800-425-0001", text(details, R.id.callus));

        details.findViewById(R.id.btn_details).performClick();
        AllDetails all = open(AllDetails.class);
        assertEquals("Cast iron motor CI-160", text(all, R.id.txt_header));
        // These are the buttons of the scanned asset's product, found through its product code.
        // The rtc and draw buttons show here as well.
        for (int id : new int[]{R.id.btn_manual, R.id.btn_rtc, R.id.btn_draw}) assertEquals(View.VISIBLE, all.findViewById(id).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.btn_spares).getVisibility());
    }

    @Test
    public void anUnknownCodeIsReportedAndListsNothing() throws Exception {
        ScanDetails details = scanDetails("LBL-9999");

        assertEquals("No asset found for this code", ShadowToast.getTextOfLatestToast());
        // An unknown code leaves the list empty and the details button hidden, so the user cannot
        // go on.
        assertEquals(0, rows(details, R.id.scan_list, R.id.txt_subText).length);
        assertEquals(View.GONE, details.findViewById(R.id.btn_details).getVisibility());
    }

    @Test
    public void drawingsOpenByCategoryAndFileName() throws Exception {
        scanDetails("LBL-0001").findViewById(R.id.btn_details).performClick();
        open(AllDetails.class).findViewById(R.id.btn_draw).performClick();
        DrawDetails draw = open(DrawDetails.class);
        // The scheme-drawing button is shown next to the GA one.
        assertEquals(View.VISIBLE, draw.findViewById(R.id.btn_sch).getVisibility());

        draw.findViewById(R.id.btn_ga).performClick();
        DrawCategoryDetails files = open(DrawCategoryDetails.class);
        // The row shows only the first 50 characters of the file name.
        // GA_1001_cast_iron_motor_general_arrangement_drawin is 50 characters, and the extension
        // and revision are dropped.
        assertArrayEquals(new String[]{"GA_1001_cast_iron_motor_general_arrangement_drawin"}, rows(files, R.id.recyler_drawDetails, R.id.btn_section_draw));

        tapRow(files, R.id.recyler_drawDetails, 0, R.id.btn_section_draw);
        ShowDrawingPDFActivity pdf = open(ShowDrawingPDFActivity.class);
        // Tapping the shortened row still loads the full file URL.
        assertEquals("https://storage.example/drawings/GA_1001_cast_iron_motor_general_arrangement_drawing_rev_B.pdf",
                shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
