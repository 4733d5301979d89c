/*
 * Taps views whose clicks go through ViewClickDispatcher and checks the effect of each. An emoji
 * radio button stores its own text under the feature's KEY. The launch-app button starts
 * AppListActivity for a result. The quadrant title screen's close view finishes its activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Taps on the views that hand their clicks to ViewClickDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class ViewClickDispatcherTest {
    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    @Test
    public void emojiTapIsStored() {
        DynamicIslandEmojiFeature feature = new DynamicIslandEmojiFeature();
        FragmentItem page = DispatcherHost.page(feature);
        // Index 1 picks the second button, so the stored value must come from the tap rather than
        // from a first-button default.
        RadioButton second = (RadioButton) feature.vb.radioGroup.getChildAt(1);
        second.performClick();
        assertEquals(second.getText().toString(), page.getStyle().getVal("", String.class, DynamicIslandEmojiFeature.KEY));
    }

    @Test
    public void launchAppButtonOpensTheAppList() {
        QuickAppLaunchAppFeature feature = new QuickAppLaunchAppFeature();
        FragmentItem page = DispatcherHost.page(feature);
        feature.vb.button.performClick();
        // Robolectric only records the started intent without launching it; its component must
        // name AppListActivity.
        assertEquals(AppListActivity.class.getName(),
                shadowOf(page.requireActivity()).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void quadrantTitleCloseFinishesTheTask() {
        QuadrantTitleEditActivity activity = Robolectric.buildActivity(QuadrantTitleEditActivity.class).setup().get();
        // The activity is built and set up directly, with no intent extras.
        activity.closeTv.performClick();
        assertTrue(activity.isFinishing());
    }
}
