package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;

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
        LyricsActivity activity = Robolectric.buildActivity(LyricsActivity.class,
                new Intent().putExtra("_widget_serial_id", "s1")).setup().get();
        ((ViewGroup) activity.listLayout.getParent()).getChildAt(0).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_et)).setText("la la");
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        assertEquals(Collections.singletonList("la la"), LyricsActivity.loadLines("s1"));
    }

    @Test
    public void quadrantTapOpensItsTitleEditor() {
        QuadrantEditActivity activity = Robolectric.buildActivity(QuadrantEditActivity.class,
                new Intent().putExtra("serial_id", "s2")).setup().get();
        activity.listLayout.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuadrantTitleEditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("quadrant", -1));
        assertEquals("s2", started.getStringExtra("serial_id"));
    }
}
