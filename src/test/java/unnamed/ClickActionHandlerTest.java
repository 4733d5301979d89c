/*
 * Reaches ClickActionHandler through the dialogs that features and screens open. page() hosts one
 * feature in a FragmentItem on a started activity so that its view binding exists. tapInDialog()
 * types text, taps a button and drains the main looper. The tests cover a template text that keeps
 * its dialog open on empty input, adding and deleting check-in items, and the update prompt
 * opening its download URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString1Feature;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** ClickActionHandler branches, reached through the dialogs their owners show. */
@RunWith(RobolectricTestRunner.class)
public class ClickActionHandlerTest {
    @Before
    public void setUp() throws Exception {
        Fresh.app();
    }

    /** The feature on an editor page in a started activity. */
    static FragmentActivity page(AbsVBFeature<?> feature) {
        // Each call builds a new activity, and the page is attached to its content view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentItem page = new FragmentItem();
        page.features = new AbsVBFeature<?>[]{feature};
        // The serial id is set before the commit, so the page has it when its views are created.
        page.widgetSerialId = "s1";
        // The fragment is added with commitNow rather than commit, so its views, and therefore
        // feature.vb, exist when this returns and callers can click at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return activity;
    }

    static Dialog tapInDialog(Dialog dialog, String text, int button) {
        // Null text leaves the field untouched, for taps where nothing needs typing.
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.edit_et)).setText(text);
        }
        dialog.findViewById(button).performClick();
        // Idling the main looper runs any work the click posted to the main thread before the
        // caller checks the dialog or stored values.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void templateTextConfirmStoresOnlyATypedText() {
        CommTemplateString1Feature feature = new CommTemplateString1Feature("标题", "");
        page(feature);
        feature.vb.button.performClick();
        // The confirm button is tapped with empty text.
        Dialog dialog = tapInDialog(ShadowDialog.getLatestDialog(), "", R.id.secondly_btn);
        // After that empty confirm, the dialog stays open and string_1 stays unset.
        assertTrue(dialog.isShowing());
        assertNull(feature.getStyle().values.get("string_1"));

        // The same dialog, now holding text, is confirmed and closes.
        tapInDialog(dialog, "早安", R.id.secondly_btn);
        assertFalse(dialog.isShowing());
        assertEquals("早安", feature.getStyle().values.get("string_1"));
    }

    @Test
    public void checkInItemsAreAddedAndDeletedThroughTheirDialogs() {
        CheckInManagerActivity activity = Robolectric.buildActivity(CheckInManagerActivity.class,
                new Intent().putExtra("_widget_serial_id", "w1")).setup().get();
        ViewGroup root = (ViewGroup) activity.listLayout.getParent();
        // The first child of the list's parent opens the add dialog.
        root.getChildAt(0).performClick();
        tapInDialog(ShadowDialog.getLatestDialog(), "跑步", R.id.first_btn);
        assertEquals("跑步", CheckInManagerActivity.loadItems("w1").get(0).title);

        // Tapping the stored item's row opens its dialog, and the first button deletes the item
        // with no text needed.
        activity.listLayout.getChildAt(0).performClick();
        tapInDialog(ShadowDialog.getLatestDialog(), null, R.id.first_btn);
        assertTrue(CheckInManagerActivity.loadItems("w1").isEmpty());
        // The row must leave the view as well as storage.
        assertEquals(0, activity.listLayout.getChildCount());
    }

    @Test
    public void updateNowOpensTheDownloadPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The version metadata is parsed from JSON with unquoted names and single quotes, which
        // Gson's fromJson accepts because it reads leniently.
        VersionChecker.openUpdate(activity, new Gson().fromJson("{versionName:'9.9',url:'https://example.org/dl'}", VersionMeta.class));
        // The first button of the update prompt is tapped; with the looper drained, the started
        // intent can be read at once.
        tapInDialog(ShadowDialog.getLatestDialog(), null, R.id.first_btn);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/dl", started.getDataString());
    }
}
