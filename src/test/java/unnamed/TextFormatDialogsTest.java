/*
 * Checks that each text-format feature opens a rule dialog on a tap and keeps a typed rule only
 * when it is accepted. A rejected rule leaves the dialog open and the stored value unchanged. An
 * accepted rule closes the dialog and is stored under the feature's KEY; for the counter it also
 * shows in the text view. Both tests go through confirm(), which works on whatever dialog
 * Robolectric recorded last, so each tap must open its dialog before confirm() runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.count.tool.feature.CountToolTextFormatFeature;
import com.jalnezo.widget.time.feature.TimeFormatFeature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The rule dialogs of the text-format features: shown on a tap, a rule is stored only if it formats. */
@RunWith(RobolectricTestRunner.class)
public class TextFormatDialogsTest {
    @Before
    public void fresh() throws Exception {
        Fresh.app();
    }

    /** Types text into the shown rule dialog and presses its confirm button. */
    private static AlertDialog confirm(String text) {
        // Idling first makes sure a dialog shown through posted work exists before
        // getLatestDialog() is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again lets a posted dismiss or store finish before the caller asserts.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void timeFormatRuleIsStoredOnlyWhenItFormats() {
        TimeFormatFeature feature = new TimeFormatFeature();
        FragmentItem page = DispatcherHost.page(feature);
        feature.vb.button.performClick();
        assertTrue(confirm("还有%q天").isShowing());
        // DEFAULT is also the fallback, so this holds both when the key was never written and when
        // it still holds DEFAULT.
        assertEquals(TimeFormatFeature.DEFAULT, page.getStyle().getVal(TimeFormatFeature.DEFAULT, String.class, TimeFormatFeature.KEY));
        assertFalse(confirm("剩%d天").isShowing());
        assertEquals("剩%d天", page.getStyle().getVal("", String.class, TimeFormatFeature.KEY));
    }

    @Test
    public void counterFormatIsStoredOnlyWhenItFormats() {
        CountToolTextFormatFeature feature = new CountToolTextFormatFeature();
        FragmentItem page = DispatcherHost.page(feature);
        feature.vb.getRoot().performClick();
        assertTrue(confirm("%d%").isShowing());
        // The rejected rule leaves the counter text showing "%d".
        assertEquals("%d", feature.vb.textContent.getText().toString());
        assertFalse(confirm("第%d次").isShowing());
        assertEquals("第%d次", page.getStyle().getVal("", String.class, CountToolTextFormatFeature.KEY));
        assertEquals("第%d次", feature.vb.textContent.getText().toString());
    }
}
