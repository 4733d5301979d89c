/*
 * Checks two features on a hosted editor page, where the first dialog button cancels and the
 * second confirms. Each test opens the feature's dialog, types text and taps first_btn, expecting
 * the dialog to close with nothing stored. It then reopens the dialog and taps secondly_btn,
 * expecting the text stored under the feature's key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** DialogClickHandler branches: the cancel buttons of the owners' dialogs close them and store nothing. */
@RunWith(RobolectricTestRunner.class)
public class DialogClickHandlerTest {
    @Before
    public void setUp() throws Exception {
        Fresh.app();
    }

    @Test
    public void zitieTextCancelStoresNothingConfirmStores() {
        ZiTie1NumFeature feature = new ZiTie1NumFeature();
        ClickActionHandlerTest.page(feature);
        // The feature's button opens its text dialog.
        feature.vb.button.performClick();
        // Text is typed before the cancel, so the unset value shows that cancel discards input
        // rather than finding none.
        Dialog dialog = ClickActionHandlerTest.tapInDialog(ShadowDialog.getLatestDialog(), "永", R.id.first_btn);
        assertFalse(dialog.isShowing());
        assertNull(feature.getStyle().values.get(ZiTie1NumFeature.KEY));

        // Reopening is needed because the cancelled dialog closed, so a new one becomes the
        // latest.
        feature.vb.button.performClick();
        ClickActionHandlerTest.tapInDialog(ShadowDialog.getLatestDialog(), "永", R.id.secondly_btn);
        assertEquals("永", feature.getStyle().values.get(ZiTie1NumFeature.KEY));
    }

    @Test
    public void launchDialogCancelKeepsTheCommandConfirmSetsIt() {
        CommLaunchFeature feature = new CommLaunchFeature();
        ClickActionHandlerTest.page(feature);
        feature.vb.button.performClick();
        // As above, the URL is typed before the cancel, so the missing launch value comes from
        // cancel itself.
        Dialog dialog = ClickActionHandlerTest.tapInDialog(ShadowDialog.getLatestDialog(), "https://a", R.id.first_btn);
        assertFalse(dialog.isShowing());
        assertNull(feature.getStyle().values.get("launch"));

        feature.vb.button.performClick();
        // The confirm button stores the typed URL unchanged under "launch".
        ClickActionHandlerTest.tapInDialog(ShadowDialog.getLatestDialog(), "https://a", R.id.secondly_btn);
        assertEquals("https://a", feature.getStyle().values.get("launch"));
    }
}
