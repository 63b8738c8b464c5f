/*
 * Robolectric tests that walk the app from the product-group list to a group's contacts, its
 * products, and a product's document and video screens. Each test reaches its screen through the
 * group and product helpers. These tap list rows and then open the activity that each tap started.
 * The Screens helpers take started intents from one queue, oldest first. So every tap has to be
 * taken by started, open or next before the next tap is checked, or the check reads the older
 * intent.
 */
package com.zenrevo.myassetsin;

import static com.zenrevo.myassetsin.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenrevo.myassetsin.Activity.AllDetails;
import com.zenrevo.myassetsin.Activity.MMAssetDetails;
import com.zenrevo.myassetsin.Activity.ShowMMPDFActivtiy;
import com.zenrevo.myassetsin.Activity.ShowVideoActivity;
import com.zenrevo.myassetsin.Activity.SubActivity;
import com.zenrevo.myassetsin.Activity.SubActivityDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /**
     * buttonId 0 makes tapRow click the whole row rather than a button inside it. The intent the
     * row started is then built and shown as a live SubActivity.
     */
    private SubActivity group(int row) throws Exception {
        tapRow(main(), R.id.main_list, row, 0);
        return open(SubActivity.class);
    }

    /**
     * Always goes through group 0. subGroup picks a row of recycler_secFirst and product a row of
     * recyler_subDetails, each tapped on its btn_section button. Each screen is opened before the
     * next tap so the tap lands on a laid-out list. In these tests, product(0, 0) leads to the
     * CI-160 motor.
     */
    private AllDetails product(int subGroup, int product) throws Exception {
        tapRow(group(0), R.id.recycler_secFirst, subGroup, R.id.btn_section);
        tapRow(open(SubActivityDetails.class), R.id.recyler_subDetails, product, R.id.btn_section);
        return open(AllDetails.class);
    }

    /** The screen's WebView is given link, and its menu shares it with spaces as %20. */
    private static void showsAndShares(Activity screen, String link) {
        assertEquals(link, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        // The share handler is called directly with a RoboMenuItem, so no menu has to be inflated.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        // The started intent wraps the real share intent in EXTRA_INTENT, as a chooser does, so
        // the text is read from the inner intent.
        Intent shared = next().getParcelableExtra(Intent.EXTRA_INTENT);
        // The check uses contains because the shared text may hold more than the link. For
        // example, a link ending "CI-160 manual.pdf" must appear as "CI-160%20manual.pdf".
        assertEquals(true, shared.getStringExtra(Intent.EXTRA_TEXT).contains(link.replace(" ", "%20")));
    }

    @Test
    public void aGroupShowsItsHeaderContactsAndSubGroups() throws Exception {
        // Row 1 is the second group, so this checks that the header and contacts follow the tapped
        // row.
        SubActivity sub = group(1);

        assertEquals("Distribution Solutions", title(sub));
        assertEquals("Switchgear for safe distribution", text(sub, R.id.mainhead));
        assertEquals("Toll free no - 1800-425-0002", text(sub, R.id.callus));
        assertEquals("Email - switchgear@company.example", text(sub, R.id.emailus));
        assertArrayEquals(new String[]{"Air insulated switchgear"}, rows(sub, R.id.recycler_secFirst, R.id.btn_section));

        // The list's view is made again on the same fragment, as when it comes back from the back stack.
        FragmentManager fragments = sub.getSupportFragmentManager();
        // detach followed by attach destroys and rebuilds only the fragment's view. commitNow runs
        // each step at once, so the assertion below sees the rebuilt list. A list that added its
        // rows again would fail the exact one-row check.
        Fragment list = fragments.findFragmentById(R.id.frame_container);
        fragments.beginTransaction().detach(list).commitNow();
        fragments.beginTransaction().attach(list).commitNow();
        assertArrayEquals(new String[]{"Air insulated switchgear"}, rows(sub, R.id.recycler_secFirst, R.id.btn_section));
    }

    @Test
    public void contactLinesDialWriteAndOpenThePrivacyLink() throws Exception {
        SubActivity sub = group(0);

        // tap returns the oldest intent not yet taken, which here is the one the call line just
        // started.
        Intent dial = tap(sub, R.id.callus);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800-425-0001", dial.getDataString());
        // The mail link carries an empty subject and body.
        assertEquals("mailto:motors@company.example?subject=&body=", tap(sub, R.id.emailus).getDataString());
        assertEquals("https://company.example/privacy", tap(sub, R.id.privcylnk).getDataString());

        // MMAssetDetails is built directly from an intent that holds only position 2, with no
        // tapped group behind it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMAssetDetails.class).putExtra("position", 2);
        MMAssetDetails assets = Robolectric.buildActivity(MMAssetDetails.class, intent).setup().get();
        assertEquals("tel:1800-425-0003", tap(assets, R.id.callus).getDataString());
    }

    @Test
    public void aSubGroupListsItsProductsAndAProductItsDocuments() throws Exception {
        tapRow(group(0), R.id.recycler_secFirst, 0, R.id.btn_section);
        SubActivityDetails details = open(SubActivityDetails.class);
        assertArrayEquals(new String[]{"Cast iron motor CI-160", "Aluminium motor AL-90"}, rows(details, R.id.recyler_subDetails, R.id.btn_section));

        tapRow(details, R.id.recyler_subDetails, 1, R.id.btn_section);
        AllDetails all = open(AllDetails.class);
        assertEquals("Aluminium motor AL-90", text(all, R.id.txt_header));
        // The second product has only a manual and spares. The other five buttons must be GONE,
        // not merely INVISIBLE.
        int[] shown = {R.id.btn_manual, R.id.btn_spares};
        int[] hidden = {R.id.btn_faq, R.id.btn_brochure, R.id.btn_video, R.id.btn_rtc, R.id.btn_draw};
        for (int id : shown) assertEquals(View.VISIBLE, all.findViewById(id).getVisibility());
        for (int id : hidden) assertEquals(View.GONE, all.findViewById(id).getVisibility());
    }

    @Test
    public void aDocumentOpensInTheWebViewAndSharesItsLink() throws Exception {
        AllDetails all = product(0, 0);
        // Each of the three document buttons opens the same PDF screen. started takes each intent,
        // so the queue is empty again before the manual tap below, whose intent open then uses.
        for (int id : new int[]{R.id.btn_manual, R.id.btn_faq, R.id.btn_brochure}) {
            all.findViewById(id).performClick();
            started(ShowMMPDFActivtiy.class);
        }
        all.findViewById(R.id.btn_manual).performClick();
        ShowMMPDFActivtiy pdf = open(ShowMMPDFActivtiy.class);
        // The link holds a space on purpose. showsAndShares expects it loaded into the WebView as
        // is, and shared with %20.
        String link = "https://storage.example/scanner-docs/myassets-defs/CI-160 manual.pdf";
        showsAndShares(pdf, link);
    }

    @Test
    public void theVideoPlaysInTheWebViewAndSharesItsLink() throws Exception {
        AllDetails all = product(0, 0);
        all.findViewById(R.id.btn_video).performClick();
        ShowVideoActivity video = open(ShowVideoActivity.class);
        String link = "https://storage.example/scanner-docs/myassets-defs/CI-160 install.mp4";
        showsAndShares(video, link);

        // Without a link the screen shows the manual page, and its dialog names no file.
        ShowVideoActivity noLink = Robolectric.buildActivity(ShowVideoActivity.class).setup().get();
        WebView page = noLink.findViewById(R.id.webView);
        assertEquals("https://storage.example/scanner-docs/Videoes/OHB%20Inst%20Manual.html", shadowOf(page).getLastLoadedUrl());
        // The shadow WebView only records URLs and calls no client callbacks, so onPageStarted is
        // called by hand. The test passes as long as the dialog it raises does not throw.
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
    }
}
