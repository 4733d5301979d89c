/*
 * Drives two SwitchCallback paths through the screens that use them: leaving the lyrics editor by
 * its discard button, and picking a colour from a template feature's dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.activity.LyricsCreateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** SwitchCallback's branches as their owners start them. */
@RunWith(RobolectricTestRunner.class)
public class SwitchCallbackTest {

    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    @Test
    public void discardInTheLeaveDialogFinishesWithoutSaving() {
        // The editor is opened for serial s1. Entering text makes the back press show the leave
        // dialog, and its second button discards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LyricsCreateActivity.class).putExtra("_widget_serial_id", "s1");
        LyricsCreateActivity activity = Robolectric.buildActivity(LyricsCreateActivity.class, intent).setup().get();
        activity.contentEt.setText("a line");
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        // Idling lets posted work run before the activity's finishing state and the empty line
        // list for s1 are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(LyricsActivity.loadLines("s1").isEmpty());
    }

    @Test
    public void templateColourSwatchIsStored() {
        CommTemplateColor2Feature feature = new CommTemplateColor2Feature("强调色", false);
        FragmentItem page = DispatcherHost.page(feature);
        feature.vb.button.performClick();
        ColorListPickerView picker = (ColorListPickerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.content_layout)).getChildAt(0);
        // A raw 2000 used as a MeasureSpec has zero mode bits, so it is UNSPECIFIED with size
        // 2000. Measure and layout give the picker a size before its third child is tapped.
        picker.measure(2000, 200);
        picker.layout(0, 0, 2000, 200);
        picker.getChildAt(2).performClick();
        // The tapped swatch's colour is stored under the feature's key; the read default is 0.
        assertEquals(0xFFF44336, page.getStyle().getVal(0, Integer.class, CommTemplateColor2Feature.KEY));
    }
}
