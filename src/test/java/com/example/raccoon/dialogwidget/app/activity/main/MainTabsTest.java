/*
 * Starts MainActivity under Robolectric and exercises each tab. It covers the purchase prompt at
 * start, catalogue taps that save a favourite and open the editor, and the discover word pool
 * leading to search. It also covers the my-widgets list with pinning, deleting and scrolling, and
 * the profile tab for signed-out, month and lifetime VIP accounts. Tab fragments are found by the
 * tags tab1, tab2 and tab3. Account state is set through RaccoonComm before a screen starts.
 * layout() gives the window a fixed 720x1280 size so list rows exist before they are tapped.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.Host;
import com.jalnezo.widget.interesting.SoundWidget;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import unnamed.WidgetStyle;

/** The main screen and its tabs, run from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private Application app;

    @Before
    public void fresh() throws Exception {
        Fresh.app();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Each call builds a new MainActivity through create, start and resume; one test may start
     * several.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idling after the click lets work the dialog's handler posted to the main looper finish
     * before the checks.
     */
    private void click(android.app.Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void declinedPromptIsRememberedAndAcceptOpensPurchase() {
        start();
        // The first start shows the purchase prompt; closing it records boot_user_purchase_time in
        // the default preferences.
        click(ShadowDialog.getLatestDialog(), R.id.close_layout);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("boot_user_purchase_time"));
        // reset() clears the latest dialog, so a null after the second start means no prompt
        // appeared.
        ShadowDialog.reset();
        start();
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Clearing the preferences forgets the decline, so the third start shows the prompt again
        // and ok_btn leads to purchase.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        MainActivity activity = start();
        click(ShadowDialog.getLatestDialog(), R.id.ok_btn);
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void catalogueTapSavesFavouriteAndOpensEditor() {
        MainActivity activity = start();
        // A catalogue tap saves a favourite and starts the editor; the first database row holds
        // the serial id the editor must get.
        activity.findViewById(R.id.click_layout).performClick();
        String serialId = WidgetDatabase.dao().allWidgets().get(0).widgetSerialId;
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(serialId, editor.getStringExtra("_widget_serial_id"));
    }

    @Test
    public void discoverHeaderOpensTheWordPoolWhoseWordSearchesAndOpensTheEditor() {
        MainActivity activity = start();
        activity.findViewById(R.id.tab_discover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sticky header opens a popup whose children are word TextViews.
        activity.findViewById(R.id.sticky_header_tv).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ViewGroup pool = (ViewGroup) popup.getContentView();
        String title = AppWidgetCenter.get().getWidgetInfo(SoundWidget.class).title;
        // Only the word equal to SoundWidget's catalogue title is tapped; the popup must then be
        // closed and a search started.
        for (int i = 0; i < pool.getChildCount(); i++) {
            if (((TextView) pool.getChildAt(i)).getText().toString().equals(title)) {
                pool.getChildAt(i).performClick();
            }
        }
        assertFalse(popup.isShowing());
        Intent search = shadowOf(activity).getNextStartedActivity();
        // The started intent is fed to a new SearchActivity. Its first result shows the same
        // title, and tapping it starts the editor on the newly saved favourite.
        SearchActivity results = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        assertEquals(title, ((TextView) results.resultLayout.getChildAt(0)).getText().toString());
        results.resultLayout.getChildAt(0).performClick();
        String serialId = WidgetDatabase.dao().allWidgets().get(0).widgetSerialId;
        assertEquals(serialId, shadowOf(results).getNextStartedActivity().getStringExtra("_widget_serial_id"));
    }

    @Test
    public void myWidgetsListsSavedWidgetsDeletesAndPins() {
        AppWidgetCenter.get().addFavorite(SoundWidget.class);
        MainActivity activity = start();
        activity.findViewById(R.id.tab_favorite).performClick();
        // tab2 is the my-widgets fragment; its root is measured to 720x1280 so its rows and
        // counters are laid out.
        MainFavoriteFragment tab = (MainFavoriteFragment) activity.getSupportFragmentManager().findFragmentByTag("tab2");
        View root = tab.requireView();
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        assertEquals("1", ((TextView) root.findViewById(R.id.my_widget_count_num_tv)).getText().toString());
        // pin: the launcher confirms, the saved widget is bound and the added toast shows
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        // With pin support faked, install_tv requests a pin. After idling, the saved row has an
        // appWidgetId above 0 and the installed toast shows.
        root.findViewById(R.id.install_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WidgetDatabase.dao().allWidgets().get(0).appWidgetId > 0);
        assertEquals(app.getString(R.string.installed_wgt_to_desktop), ShadowToast.getTextOfLatestToast());
        // removed from the desktop
        AppWidgetCenter.get().onDeleted(new int[]{WidgetDatabase.dao().allWidgets().get(0).appWidgetId});
        // onDeleted with that id ends in a toast formatted with the count 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.desktop_remove_wgt_format, 1), ShadowToast.getTextOfLatestToast());
        // delete through the action dialog
        root.findViewById(R.id.more_tv).performClick();
        // first_btn in the action dialog deletes the widget, and the counter falls to "0".
        click(ShadowDialog.getLatestDialog(), R.id.first_btn);
        assertEquals("0", ((TextView) root.findViewById(R.id.my_widget_count_num_tv)).getText().toString());
        // add more goes to the catalogue
        tab.onAddMoreWidget();
        // onAddMoreWidget() switches to the catalogue fragment tagged tab1.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab1").isVisible());
    }

    @Test
    public void myWidgetTapOpensEditorAndItsResultRedrawsTheRow() {
        String serialId = AppWidgetCenter.get().addFavorite(SoundWidget.class);
        MainActivity activity = start();
        activity.findViewById(R.id.tab_favorite).performClick();
        RecyclerView list = activity.findViewById(R.id.widget_recycler_view);
        layout(activity);
        // Tapping row 0 starts the editor on that row's serial id.
        list.getChildAt(0).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(WidgetDesignActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(serialId, editor.getStringExtra("_widget_serial_id"));
        // The editor is not run: the style is changed and saved directly, then RESULT_OK is
        // delivered as the editor would send it on leaving.
        WidgetStyle style = AppWidgetCenter.get().getWidgetStyle(serialId);
        style.put(Gravity.END | Gravity.CENTER_VERTICAL, "square_gravity");
        AppWidgetCenter.get().saveWidgetStyle(serialId, style);
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("_widget_serial_id", serialId));
        layout(activity);
        RelativeLayout drawn = list.getChildAt(0).findViewById(R.id.wgt_view_layout);
        // After the result and a new layout pass, the row's preview shows the saved gravity.
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, drawn.getGravity());
    }

    @Test
    public void mePurchaseEntriesOpenPurchaseAndLifetimeBannerCloses() {
        long now = System.currentTimeMillis();
        // Registered now with a VIP expiry of 0: no VIP card, and the purchase entries and
        // lifetime banner show.
        View root = me(now, 0, "Ann");
        for (int id : new int[]{R.id.purchase_layout, R.id.forever_boot_entry_tv}) {
            assertPurchase(root, id);
        }
        // Closing the lifetime banner hides it and shows the other boot layout.
        root.findViewById(R.id.forever_boot_close_img).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.forever_boot_layout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.boot_layout).getVisibility());
        // An expiry 30 days ahead shows the renewal button.
        assertPurchase(me(now, now + TimeUnit.DAYS.toMillis(30), "Ann"), R.id.renewal_btn);
        // A null account signs out; go_to_see_see_btn then opens purchase.
        RaccoonComm.setAccount(null);
        assertPurchase(me(), R.id.go_to_see_see_btn);
    }

    /**
     * Started activities are read from the application's shadow, as each root comes from a
     * different MainActivity.
     */
    private void assertPurchase(View root, int id) {
        assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
        root.findViewById(id).performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meShowsSignedOutCardAndRuns() {
        MainActivity activity = start();
        activity.findViewById(R.id.tab_profile).performClick();
        View root = activity.getSupportFragmentManager().findFragmentByTag("tab3").requireView();
        // With no account, the signed-out card shows and the signed-in one is hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_login_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.logged_layout).getVisibility());
        // signed out, the account row opens the sign-in screen
        root.findViewById(R.id.profile_account_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // force refresh: cancel closes the dialog without refreshing
        root.findViewById(R.id.force_refresh_layout).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView cancel = dialog.findViewById(R.id.first_btn);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals(app.getString(R.string.cancel), cancel.getText().toString());
        click(dialog, R.id.first_btn);
        assertFalse(dialog.isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.force_refresh_layout).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.secondly_btn);
        assertEquals(app.getString(R.string.force_refresh_success_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myWidgetsBackToTopAndCleanupOnDestroy() {
        // Twenty favourites, enough for the list to scroll away from the top.
        for (int i = 0; i < 20; i++) {
            AppWidgetCenter.get().addFavorite(SoundWidget.class);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.tab_favorite).performClick();
        RecyclerView list = activity.findViewById(R.id.widget_recycler_view);
        list.scrollToPosition(20);
        layout(activity);
        // After scrolling and a layout pass, the first visible row is past 0.
        assertTrue(((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // the tab tapped again goes back to the top
        activity.findViewById(R.id.tab_favorite).performClick();
        // A second tap on the already selected tab scrolls the list back to position 0.
        layout(activity);
        assertEquals(0, ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // a pin under way when the screen goes: no toast from the receiver nor the 5 s timer
        TestScheduler timer = new TestScheduler();
        // The computation scheduler is swapped for a TestScheduler, so the 5-second timer fires
        // only when advanced by hand.
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        list.findViewById(R.id.install_tv).performClick();
        // The screen is destroyed while the pin request is still pending.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the deletion broadcast and the timer arrive only after destroy, and neither may
        // show a toast.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("WIDGET_DELETED_LOCAL_ACTION"));
        timer.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // reset() restores the default schedulers before the assertion.
        RxJavaPlugins.reset();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Idles pending main-thread work, measures and lays out the whole window at 720x1280, then
     * waits for background previews.
     */
    private void layout(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        try {
            Host.settle(); // the rows' previews render on the background thread
        } catch (Exception e) {
            // Host.settle() throws a checked Exception; wrapping it lets the calling tests stay
            // free of a throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void meShowsSignedInMonthAndLifetimeVipCards() {
        long day = TimeUnit.DAYS.toMillis(1), now = System.currentTimeMillis();
        // Registered ten days ago, so the days counter reads 10.
        View root = me(now - 10 * day, 0, "Ann");
        assertEquals(View.VISIBLE, root.findViewById(R.id.logged_layout).getVisibility());
        assertEquals(app.getString(R.string.profile_nick_format, "Ann"), text(root, R.id.profile_name_tv));
        assertEquals(app.getString(R.string.profile_account_days_format, 10, "桌面点缀师"), text(root, R.id.profile_account_tv));
        assertEquals(View.VISIBLE, root.findViewById(R.id.purchase_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.go_to_see_see_btn).getVisibility());
        // month VIP: the expiry date
        root = me(now, now + 30 * day, "Ann");
        assertEquals(View.VISIBLE, root.findViewById(R.id.month_vip_layout).getVisibility());
        // The expiry date is formatted as yyyy/MM/dd in the default locale and time zone, the same
        // way as the screen.
        assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd").format(now + 30 * day), text(root, R.id.expiry_time_tv));
        // lifetime VIP: the lifetime card and confetti
        root = me(now, now + 4000 * day, "Ann");
        assertEquals(View.VISIBLE, root.findViewById(R.id.forever_vip_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.month_vip_layout).getVisibility());
        assertEquals(1, ((KonfettiView) root.findViewById(R.id.konfetti_view)).getActiveSystems().size());
        // the header
        assertEquals(app.getString(R.string.cur_version_format, "5.3.8_20250410"), text(root, R.id.version_info_tv));
        RelativeLayout.LayoutParams bg = (RelativeLayout.LayoutParams) root.findViewById(R.id.bg_1_img).getLayoutParams();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        // The background image is as tall as the screen is wide and pulled up by half that, for
        // example height 320 and top margin -160 on a 320-pixel-wide screen.
        assertEquals(width, bg.height);
        assertEquals(-width / 2, bg.topMargin);
    }

    /**
     * Builds an AccountInfo with the nick, register date and VIP expiry, and sets its bytes as the
     * account before me() starts the screen.
     */
    private View me(long registered, long vipExpiry, String nick) {
        RaccoonComm.setAccount(PbData.AccountInfo.newBuilder().setStrUserNick(nick).setInt64RegisterDate(registered)
                .setInt64VipExpiryDate(vipExpiry).build().toByteArray());
        return me();
    }

    /**
     * Starts a new MainActivity, opens the profile tab, idles so it is built, and returns the tab3
     * view.
     */
    private View me() {
        MainActivity activity = start();
        activity.findViewById(R.id.tab_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("tab3").requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
