package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.other.AboutActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity;
import com.jalnezo.comm.widget.global.activity.ShortcutForceRefreshActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.widget.interesting.ZiTieStyle2Widget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The "me" tab's entries and the "my widgets" tab's gate and help link. */
@RunWith(RobolectricTestRunner.class)
public class TabEntriesTest {
    private Application app;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        Fresh.app();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.reset();
    }

    private View tab(int tabId, String tag) {
        activity.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private Intent clickAndGetStarted(View root, int id) {
        root.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void meEntriesOpenTheirScreens() {
        View me = tab(R.id.tab_profile, "tab3");
        assertEquals(SettingsActivity.class.getName(), clickAndGetStarted(me, R.id.setting_img).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), clickAndGetStarted(me, R.id.about_layout).getComponent().getClassName());
        Intent editMode = clickAndGetStarted(me, R.id.edit_mode_widget_layout);
        assertEquals(ShortcutForceRefreshActivity.class.getName(), editMode.getComponent().getClassName());
        assertEquals("data://shortcut?tag=widget_edit_mode", editMode.getDataString());
        assertEquals(Intent.ACTION_VIEW, clickAndGetStarted(me, R.id.faq_layout).getAction());
        Intent share = clickAndGetStarted(me, R.id.share_app_layout);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        me.findViewById(R.id.wx_mp_layout).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getString(R.string.app_name), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void vipWidgetAsksSignedOutUsersToSignInOrTry() {
        AppWidgetCenter.get().addFavorite(ZiTieStyle2Widget.class);
        View mine = tab(R.id.tab_favorite, "tab2");
        shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        mine.findViewById(R.id.install_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.on_trial_widget_login_tips), ((TextView) gate.findViewById(R.id.msg_tv)).getText().toString());
        gate.findViewById(R.id.first_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // F8: the manual-steps help page
        assertEquals(Intent.ACTION_VIEW, clickAndGetStarted(mine, R.id.add_widget_layout).getAction());
    }
}
