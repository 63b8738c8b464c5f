/*
 * Checks rules that need no backend: Validation's text tests, AbbActivity.deleteDir, and what
 * CustomAdapter reports when a row's button is tapped. A plain Activity built by Robolectric
 * supplies the context for the EditText fields and the adapter's views.
 */
package com.zenrevo.myassetsin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.zenrevo.myassetsin.Activity.AbbActivity;
import com.zenrevo.myassetsin.Adapter.CustomAdapter;
import com.zenrevo.myassetsin.Model.MainListModel;
import com.zenrevo.myassetsin.Model.Product_groups;
import com.zenrevo.myassetsin.Utilities.Validation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private EditText field(String text) {
        EditText field = new EditText(activity);
        field.setText(text);
        return field;
    }

    @Test
    public void emptyZeroAndNaCountAsNoValue() {
        // hasText treats whitespace-only text and "0.0" as empty, and "7" as a value.
        assertFalse(Validation.hasText(field("  ")));
        assertFalse(Validation.hasText(field("0.0")));
        assertTrue(Validation.hasText(field("7")));

        assertFalse(Validation.hasTextVal(field("NA")));
        EditText negative = field("-120");
        // hasTextVal rejects a negative number and also rewrites the field to "NA".
        assertFalse(Validation.hasTextVal(negative));
        assertEquals("NA", negative.getText().toString());
        assertTrue(Validation.hasTextVal(field("120")));
    }

    @Test
    public void aRequiredFieldMustMatchItsPatternAnOptionalOneNeedNot() {
        EditText wrong = field("12a");
        // A required field that fails its pattern gets the message as its error. An optional one
        // passes. " 12 " passes, so surrounding spaces do not stop the match.
        assertFalse(Validation.isValid(wrong, "\\d+", "digits only", true));
        assertEquals("digits only", wrong.getError().toString());
        assertTrue(Validation.isValid(field("12a"), "\\d+", "digits only", false));
        assertTrue(Validation.isValid(field(" 12 "), "\\d+", "digits only", true));
    }

    @Test
    public void deleteDirRemovesATreeAndRefusesWhatIsNotThere() throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        new File(dir, "sub").mkdir();
        Files.writeString(new File(dir, "sub/a.pdf").toPath(), "x");

        // A non-empty nested tree is removed in one call. A second call on the same path, or a
        // null, returns false.
        assertTrue(AbbActivity.deleteDir(dir));
        assertFalse(dir.exists());
        assertFalse(AbbActivity.deleteDir(dir));
        assertFalse(AbbActivity.deleteDir(null));
    }

    @Test
    public void aRowOutsideTheGroupScreensReportsOnlyTheProductGroup() {
        Product_groups group = new Product_groups();
        Object[][] reported = new Object[1][];
        // The listener records its four arguments. The adapter gets the group and nulls for the
        // other model arguments.
        CustomAdapter adapter = new CustomAdapter((i, sub, g, product) -> reported[0] = new Object[]{i, sub, g, product},
                new ArrayList<>(Collections.singletonList(new MainListModel("Row", ""))), activity, null, group, null);
        CustomAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);

        holder.itemView.findViewById(R.id.btn_section).performClick();

        // The tap reports position 0, no sub group, the group itself and no product.
        assertArrayEquals(new Object[]{0, null, group, null}, reported[0]);
    }
}
