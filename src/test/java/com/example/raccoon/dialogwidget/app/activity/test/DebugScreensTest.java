package com.example.raccoon.dialogwidget.app.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Looper;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.Host;
import com.jalnezo.widget.interesting.Term2x2Widget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.WidgetStyle;

/** The developer's test screens: TestActivity's four buttons (TestClickListener) and the shortcut list. */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest {
    @Before
    public void setUp() throws Exception {
        Fresh.app();
    }

    @Test
    public void theFourButtonsDoTheirJobs() throws Exception {
        Host host = new Host(Term2x2Widget.class, FrameWorkWidget.class, "text_content", "neo");
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        activity.firstBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.first_btn).performClick();
        assertFalse(dialog.isShowing());
        activity.secondBtn.performClick();
        assertEquals(TestShortcutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        WidgetStyle style = new WidgetStyle();
        style.put("trinity", "text_content");
        AppWidgetCenter.get().saveWidgetStyle(host.serialId, style);
        activity.thirdBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("trinity", ((TextView) host.find(R.id.cmd_1_name_tv)).getText().toString());
        activity.fourthBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" / SDK " + android.os.Build.VERSION.SDK_INT));
        activity.swatches.getChildAt(2).performClick();
        assertEquals("#FFF44336", activity.colorView.getText().toString());
    }

    @Test
    public void aShortcutTapStartsIt() {
        Intent open = new Intent(Intent.ACTION_VIEW);
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LauncherApps.class)).addDynamicShortcut(
                new ShortcutInfo.Builder(app, "s1").setShortLabel("Refresh").setIntent(open).build());
        TestShortcutActivity activity = Robolectric.buildActivity(TestShortcutActivity.class).setup().get();
        android.widget.ScrollView scroll = (android.widget.ScrollView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView row = (TextView) ((android.view.ViewGroup) scroll.getChildAt(0)).getChildAt(0);
        assertEquals("Refresh", row.getText().toString());
        assertEquals("s1", activity.items.get(0).shortcutId);
        // Robolectric's LauncherApps does not start shortcuts: reaching startShortcut is the end of the path here.
        assertThrows(UnsupportedOperationException.class, row::performClick);
    }
}
