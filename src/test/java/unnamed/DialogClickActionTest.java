/*
 * Drives DialogClickAction through two screens keyed by a widget serial id. On the check-in pick
 * screen, two saved items give two rows. Tapping the second row and confirming must finish the
 * activity with RESULT_OK and that item's id under check_in_id. On the lyrics screen, lines stored
 * as a JSON array in the serial's data store appear as rows, and confirming the first row's dialog
 * deletes that line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.activity.CheckInPickActivity;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** DialogClickAction's branches as their owners' dialogs hand it on. */
@RunWith(RobolectricTestRunner.class)
public class DialogClickActionTest {
    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    @Test
    public void pickingACheckInItemReturnsItsId() {
        // Ids 7 and 9 differ from positions 0 and 1, so the result shows that the id is returned,
        // not the index.
        CheckInManagerActivity.saveItems("s1", new ArrayList<>(Arrays.asList(new CheckInItem(7, "run"), new CheckInItem(9, "read"))));
        CheckInPickActivity activity = Robolectric.buildActivity(CheckInPickActivity.class,
                new Intent().putExtra("_widget_serial_id", "s1")).setup().get();
        // The rows sit in the first child of the content view.
        LinearLayout list = (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Row 1 is the item with id 9.
        list.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A default of -1 would show up if the extra were missing.
        assertEquals(9, shadowOf(activity).getResultIntent().getLongExtra("check_in_id", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingALyricLineRemovesIt() {
        // The lines are seeded directly as a JSON string under "lyrics" for serial s2, the store
        // that loadLines reads back.
        AppWidgetCenter.get().getDataStore().forSerial("s2").putString("lyrics", "[\"one\",\"two\"]");
        LyricsActivity activity = Robolectric.buildActivity(LyricsActivity.class,
                new Intent().putExtra("_widget_serial_id", "s2")).setup().get();
        // Row 0 holds "one".
        activity.listLayout.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        // Only "two" must remain.
        assertEquals(Collections.singletonList("two"), LyricsActivity.loadLines("s2"));
    }
}
