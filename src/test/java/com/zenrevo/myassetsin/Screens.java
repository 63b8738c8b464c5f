package com.zenrevo.myassetsin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.myassetsin.Activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.Host;

/**
 * Taps through the app as a user would, with the backend stand-in behind it.
 */
class Screens {

    /** MainActivity once it lists the product groups. */
    static MainActivity main() throws Exception {
        Host.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.main_list);
        Host.idleUntil(() -> list.getChildCount() > 0);
        return activity;
    }

    /** Takes every network down, as when the phone is offline. */
    static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /** The intent the app started last, checked to open the given screen. */
    static Intent started(Class<?> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the app started last, opened. */
    static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, started(screen)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** The oldest intent the app started that no call has taken yet, or null. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a button or line and returns the intent it started. */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return next();
    }

    /** Taps the i-th row of a list, or the button in it. */
    static void tapRow(Activity activity, int listId, int i, int buttonId) {
        View row = ((RecyclerView) activity.findViewById(listId)).getChildAt(i);
        (buttonId == 0 ? row : row.findViewById(buttonId)).performClick();
    }

    /** Picks the spinner's item that reads value, as a user would. */
    static void select(Activity activity, int spinner, String value) {
        Spinner view = activity.findViewById(spinner);
        for (int i = 0; i < view.getCount(); i++) {
            if (view.getItemAtPosition(i).toString().equals(value)) view.setSelection(i);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String title(Activity activity) {
        return text(((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getCustomView(), R.id.titletext);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String[] rows(Activity activity, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        // Lays the list out tall enough for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        String[] rows = new String[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = text(list.getChildAt(i), textId);
        return rows;
    }
}
