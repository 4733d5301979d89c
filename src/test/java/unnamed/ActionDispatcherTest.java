/*
 * Drives LyricsActivity under Robolectric to check that the add flow stores a typed lyric line. A
 * tap on the first child of the list's parent opens a dialog, text goes into its edit field, and
 * the dialog's first button saves. Each test calls Fresh.app() before any activity is built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.sentence.activity.LyricsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** ActionDispatcher's branches as their owners hand it on: a dialog button, a list item. */
@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {
    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    @Test
    public void lyricsAddButtonStoresTypedLine() {
        // The serial id extra "s1" is the key the screen works under, and loadLines("s1") below
        // reads the same key.
        LyricsActivity activity = Robolectric.buildActivity(LyricsActivity.class,
                new Intent().putExtra("_widget_serial_id", "s1")).setup().get();
        ((ViewGroup) activity.listLayout.getParent()).getChildAt(0).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_et)).setText("la la");
        // The dialog is looked up again rather than kept, since the add tap is the only thing here
        // that opened one.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        // The assertion expects exactly one stored line, so the list for serial s1 started empty.
        assertEquals(Collections.singletonList("la la"), LyricsActivity.loadLines("s1"));
    }
}
