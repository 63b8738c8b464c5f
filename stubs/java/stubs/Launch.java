package stubs;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.myassetsin.Activity.MainActivity;
import com.zenrevo.myassetsin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches MainActivity under Robolectric against the backend
 * stand-in and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Host.start();
        System.out.println("backend stand-in: " + System.getProperty("api.baseUrl"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.main_list);
        Host.idleUntil(() -> list.getChildCount() > 0);
        System.out.println("title: " + ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.titletext)).getText());
        System.out.println(((TextView) activity.findViewById(R.id.maintext)).getText());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.offerlisttitle)).getText());
        }
    }
}
