/*
 * Robolectric tests of the first screen against the local Host backend. They check that the
 * product groups are listed, that going offline sends nothing, and that a server error leaves an
 * empty list with the dialog closed. Host.start runs before each test.
 */
package com.zenrevo.myassetsin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.myassetsin.Activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.Host;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void startHost() throws Exception {
        Host.start();
    }

    @Test
    public void listsTheGroupsOfTheProductTree() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.main_list);
        // The groups arrive asynchronously, so the test waits for exactly three bound rows; an
        // earlier assertion would see an empty list.
        Host.idleUntil(() -> list.getChildCount() == 3);

        TextView title = activity.getSupportActionBar().getCustomView().findViewById(R.id.titletext);
        assertEquals("My Assets", title.getText().toString());
        assertEquals("Select a product group", ((TextView) activity.findViewById(R.id.maintext)).getText().toString());
        assertEquals("Low Voltage Motors", ((TextView) list.getChildAt(0).findViewById(R.id.offerlisttitle)).getText().toString());
        assertEquals("Motor Master", ((TextView) list.getChildAt(2).findViewById(R.id.offerlisttitle)).getText().toString());
    }

    @Test
    public void offlineShowsTheToastAndSendsNothing() throws Exception {
        // The request counter is read first so the test checks only its own requests, whatever
        // earlier tests sent.
        int before = Host.backend.requests.get();
        Screens.offline();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper delivers the toast that was posted while the activity was being
        // set up.
        ShadowLooper.idleMainLooper();

        assertEquals("No internet connectivity. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.main_list)).getChildCount());
        // An unchanged counter shows that no request at all left the app.
        assertEquals(before, Host.backend.requests.get());
    }

    @Test
    public void aServerErrorLeavesTheListEmptyAndClosesTheDialog() throws Exception {
        int before = Host.backend.requests.get();
        // Every answer from the backend becomes a 500 until failWith is reset. The reset is in
        // finally, so later tests get normal answers even if this test fails.
        Host.backend.failWith = 500;
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The token and then the product tree are asked for, and both answers are errors.
            Host.idleUntil(() -> Host.backend.requests.get() == before + 2 && !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.main_list)).getChildCount());
        } finally {
            Host.backend.failWith = 0;
        }
    }
}
