/*
 * Drives MainActivity under Robolectric through its profile tab (fragment tag "tab3") and
 * favorites tab (tag "tab2"), clicking entries and asserting the intent, dialog, toast, clipboard
 * text or database row that results. Each test starts from Fresh.app() and a newly built activity,
 * then opens a tab through the tab helper, which idles the main looper so the fragment is
 * committed before its view is looked up. Favorites tests seed a favorite through AppWidgetCenter,
 * toggle pin support on the shadow AppWidgetManager and swap DeviceInfo.brand to reach
 * brand-specific branches, restoring the brand in finally so later tests see the real value.
 * Install results are read from WidgetDatabase, where the tests treat an appWidgetId of 0 as not
 * added and a positive one as added.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.other.AboutActivity;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity;
import com.jalnezo.comm.widget.global.activity.ShortcutForceRefreshActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.interesting.SoundWidget;
import com.jalnezo.widget.interesting.ZiTieStyle2Widget;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.zip.ZipFile;

import unnamed.DeviceInfo;

/** The "me" tab's entries and dialogs; the "my widgets" tab's gate, MIUI permission dialog and help link. */
@RunWith(RobolectricTestRunner.class)
public class TabEntriesTest {
    private Application app;
    /**
     * Rebuilt before every test, so tab state and the shadow's queue of started intents never
     * carry over between tests.
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Runs before the activity is built, so the activity starts on the reset app state.
        Fresh.app();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cleared after setup so a dialog shown during launch is never taken for the latest dialog
        // a test asserts on.
        ShadowDialog.reset();
    }

    /**
     * Returns the view of the fragment added under the given tag; a wrong tag makes
     * findFragmentByTag return null and this throws, so a renamed tag fails loudly instead of
     * testing the wrong screen.
     */
    private View tab(int tabId, String tag) {
        activity.findViewById(tabId).performClick();
        // The tab switch is committed through the main looper; without idling, the fragment may
        // not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    /**
     * Returns null when the click started nothing, and each call takes one intent off the shadow's
     * queue, so calls must pair with clicks one for one.
     */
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
        // The edit-mode entry goes through the shortcut activity with this data string rather than
        // opening a screen directly.
        assertEquals("data://shortcut?tag=widget_edit_mode", editMode.getDataString());
        // Only the action is checked, so the FAQ address can change without breaking this test.
        assertEquals(Intent.ACTION_VIEW, clickAndGetStarted(me, R.id.faq_layout).getAction());
        Intent share = clickAndGetStarted(me, R.id.share_app_layout);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // This entry starts no activity; its effect is checked on the clipboard instead.
        me.findViewById(R.id.wx_mp_layout).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getString(R.string.app_name), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void vipWidgetAsksSignedOutUsersToSignInOrTry() {
        // Added before the tab opens so the favorites list shows it; for this widget the install
        // button shows a trial gate rather than pinning.
        AppWidgetCenter.get().addFavorite(ZiTieStyle2Widget.class);
        View mine = tab(R.id.tab_favorite, "tab2");
        // With pin support on, the click reaches the gate; without it, the manual-steps dialog
        // would show, as in the launcher test.
        shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        mine.findViewById(R.id.install_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.on_trial_widget_login_tips), ((TextView) gate.findViewById(R.id.msg_tv)).getText().toString());
        // Signed out, the first button leads to sign-in.
        gate.findViewById(R.id.first_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the manual-steps help page
        assertEquals(Intent.ACTION_VIEW, clickAndGetStarted(mine, R.id.add_widget_layout).getAction());
    }

    @Test
    public void vipWidgetAsksSignedInUsersWithoutVipToUnlockOrTry() {
        // An account with only a nick is signed in without VIP, so the gate shows the VIP message
        // and its first button opens purchase.
        RaccoonComm.setAccount(PbData.AccountInfo.newBuilder().setStrUserNick("Ann").build().toByteArray());
        AppWidgetCenter.get().addFavorite(ZiTieStyle2Widget.class);
        View mine = tab(R.id.tab_favorite, "tab2");
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        mine.findViewById(R.id.install_tv).performClick();
        android.app.Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.on_trial_widget_vip_tips), ((TextView) gate.findViewById(R.id.msg_tv)).getText().toString());
        gate.findViewById(R.id.first_btn).performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening purchase alone installs nothing: the row is still at appWidgetId 0.
        assertEquals(0, WidgetDatabase.dao().allWidgets().get(0).appWidgetId);
        // the trial adds it anyway, without VIP
        mine.findViewById(R.id.install_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        // Lets the trial's posted work finish before the database is read; the row then has a
        // positive id while isVip stays false.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WidgetDatabase.dao().allWidgets().get(0).appWidgetId > 0);
        assertFalse(RaccoonComm.isVip());
    }

    @Test
    public void launcherWithoutPinAndVivoShowManualSteps() {
        AppWidgetCenter.get().addFavorite(SoundWidget.class);
        View mine = tab(R.id.tab_favorite, "tab2");
        // The shadow's pin support is off here, so the generic steps show.
        manualSteps(mine, R.string.add_wgt_step_comm);
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        String brand = DeviceInfo.brand;
        // Even with pin support on, this brand still gets its own steps text.
        DeviceInfo.brand = "vivo";
        try {
            manualSteps(mine, R.string.add_wgt_step_vivo);
        } finally {
            DeviceInfo.brand = brand;
        }
        // Neither manual path pins anything.
        assertEquals(0, WidgetDatabase.dao().allWidgets().get(0).appWidgetId);
    }

    /**
     * Clicks install, checks the dialog's message is the given string resource, then dismisses it
     * with the first button.
     */
    private void manualSteps(View mine, int steps) {
        mine.findViewById(R.id.install_tv).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(steps), ((TextView) dialog.findViewById(R.id.msg_tv)).getText().toString());
        dialog.findViewById(R.id.first_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void miuiWithoutShortcutPermissionOffersItsSettings() {
        AppWidgetCenter.get().addFavorite(SoundWidget.class);
        View mine = tab(R.id.tab_favorite, "tab2");
        shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        // Marks the app op with this number as ignored for this app's uid; together with the brand
        // set below, the install click shows the "cannot be added" dialog instead of pinning.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(10017, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        String brand = DeviceInfo.brand;
        DeviceInfo.brand = "xiaomi";
        try {
            mine.findViewById(R.id.install_tv).performClick();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.cannot_be_added_to_desktop), ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
            dialog.findViewById(R.id.secondly_btn).performClick();
            // Read from the application's shadow, because in this path the settings screen is
            // started through the app context rather than the activity.
            Intent settings = shadowOf(app).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals("package:" + app.getPackageName(), settings.getDataString());
            assertFalse(dialog.isShowing());
            assertEquals(0, WidgetDatabase.dao().allWidgets().get(0).appWidgetId);
        } finally {
            DeviceInfo.brand = brand;
        }
    }

    @Test
    public void meBatteryDialogOpensItsSettingsOrSaysClosed() {
        View me = tab(R.id.tab_profile, "tab3");
        // While the app is not yet exempt, the entry shows a dialog whose second button opens the
        // battery optimization settings.
        me.findViewById(R.id.ignoring_battery_optimizations_layout).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.secondly_btn).performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
        // Once the power manager reports the app as exempt, the same entry only toasts the closed
        // message.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        me.findViewById(R.id.ignoring_battery_optimizations_layout).performClick();
        assertEquals(app.getString(R.string.closed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meQqGroupCopiesNumberAndOpensInvite() {
        View me = tab(R.id.tab_profile, "tab3");
        me.findViewById(R.id.feedback_qq_group_layout).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The first button copies the group number and closes the dialog; the second, on a fresh
        // dialog, opens the invite page.
        dialog.findViewById(R.id.first_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getString(R.string.qq_group), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
        me.findViewById(R.id.feedback_qq_group_layout).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.secondly_btn).performClick();
        assertEquals("https://h5.qun.qq.com/s/GROUP_INVITE_KEY", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void meExportsDebugLogAndSharesIt() throws Exception {
        View me = tab(R.id.tab_profile, "tab3");
        me.findViewById(R.id.debug_log_layout).performClick();
        // Set before the click so the export's IO work runs synchronously on the calling thread;
        // the loading dialog still shows until the main looper idles, where the result is
        // delivered.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // Reset so later tests get the real IO scheduler back.
        RxJavaPlugins.reset();
        assertFalse(loading.isShowing());
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        // The done dialog's message is the path of the zip, whose first entry must be log.txt.
        File zip = new File(((TextView) done.findViewById(R.id.msg_tv)).getText().toString());
        assertEquals("log.txt", new ZipFile(zip).entries().nextElement().getName());
        done.findViewById(R.id.secondly_btn).performClick();
        // The started intent is a chooser; the send intent inside carries a content URI built from
        // the zip's file name.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.example.raccoon.dialogwidget.fileprovider/logs/" + zip.getName(), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // the file gone before the share
        zip.delete();
        // The file's existence is checked on each share click, so the same button now only toasts.
        done.findViewById(R.id.secondly_btn).performClick();
        assertEquals(app.getString(R.string.share_file_not_exists), ShadowToast.getTextOfLatestToast());
    }
}
