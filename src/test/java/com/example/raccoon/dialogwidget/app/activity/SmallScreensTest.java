/*
 * Robolectric checks for four small screens. Each starts from Fresh.app() and asserts one visible
 * effect: a stored setting, a shown text, a returned result, or a finished activity with a toast.
 */
package com.example.raccoon.dialogwidget.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetChooseActivity;
import com.example.raccoon.dialogwidget.app.activity.other.AboutActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity;
import com.jalnezo.comm.widget.global.activity.ShortcutForceRefreshActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings, about, widget-choice and refresh-shortcut screens. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    @Before
    public void setUp() throws Exception {
        Fresh.app();
    }

    @Test
    public void settingsStoreTheWidgetOrientation() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((android.widget.RadioButton) activity.findViewById(3)).setChecked(true);
        assertEquals(2, AppWidgetCenter.get().widgetOrientation());
        assertEquals(3, ((RadioGroup) activity.findViewById(3).getParent()).getCheckedRadioButtonId());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version text is found as the first child of the content frame, so this works only
        // while that text is the root view.
        TextView text = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains(activity.getString(R.string.app_name)));
    }

    @Test
    public void widgetChoiceAnswersTheType() {
        WidgetChooseActivity activity = Robolectric.buildActivity(WidgetChooseActivity.class).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Clicking the first row must finish with RESULT_OK and the type 158 in
        // "_system_widget_id". The 0 passed to getIntExtra is the fallback when the extra is
        // absent.
        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(158, shadowOf(activity).getResultIntent().getIntExtra("_system_widget_id", 0));
    }

    @Test
    public void refreshShortcutRedrawsAndCloses() {
        // The shortcut data carries the tag widget_edit_mode as a query parameter.
        Intent intent = new Intent().setData(Uri.parse("data://shortcut?tag=widget_edit_mode"));
        ShortcutForceRefreshActivity activity = Robolectric.buildActivity(ShortcutForceRefreshActivity.class, intent).setup().get();
        // The activity is expected to finish during setup itself, after showing the success toast.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.force_refresh_success_tips), ShadowToast.getTextOfLatestToast());
    }
}
