/*
 * Drives the app's secondary screens end to end under Robolectric. A settings feature is hosted by
 * DispatcherHost.page, and a click on it starts a screen for result. opened() builds that screen
 * from the captured intent, the test acts on it, and answer() feeds its result back so the page's
 * style can be checked. Web pages are driven through their JavaScript bridge with post(), and slow
 * loads are waited on with await(). The debug tests open TestActivity and TestShortcutActivity
 * directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestShortcutActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.server.ApiServerStub;
import com.jalnezo.widget.Host;
import com.jalnezo.widget.interesting.Term2x2Widget;
import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity;
import com.jalnezo.widget.mihoyo.activity.MihoyoWebActivity;
import com.jalnezo.widget.mihoyo.activity.RpgChooseGameRoleActivity;
import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature;
import com.jalnezo.widget.mihoyo.feature.RpgGameRolesFeature;
import com.jalnezo.widget.todo.activity.QuadrantEditActivity;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;
import com.jalnezo.widget.weather.activity.WeatherCityActivity;
import com.jalnezo.widget.weather.feature.DwServerFeature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/** miHoYo sign-in, roles (from ApiServerStub) and web page, weather cities, quadrant titles, debug screens. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * These hold the shadow of the activity that last started a screen and the intent it used.
     * opened() sets both and answer() reads them, so answer() must follow opened() for the same
     * screen.
     */
    private ShadowActivity host;
    private Intent request;

    @Before
    public void fresh() throws Exception {
        Fresh.app();
        ApiServerStub.start();
    }

    /**
     * Takes the next activity that from started for result and builds the requested screen with
     * that same intent. It runs the screen through setup() (create, start, resume), so the screen
     * sees the extras its caller put in.
     */
    private <A extends Activity> A opened(Activity from, Class<A> screen) {
        host = shadowOf(from);
        request = host.getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(screen, request).setup().get();
    }

    /**
     * Delivers the screen's result code and result intent to the caller's shadow together with the
     * original request, which calls the caller's onActivityResult as a real finish would.
     */
    private void answer(Activity screen) {
        host.receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** What the page's script does. */
    private static void post(WebView page, String message) throws Exception {
        // Fetches the object the page registered as its JavaScript interface and calls postMessage
        // on it reflectively, the way page script would. setAccessible lets the call through even
        // when the bridge's class is not public. Idling the main looper afterwards runs whatever
        // the message posted.
        Object bridge = shadowOf(page).getJavascriptInterface("miHoYoBridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times at 25 ms each, about 5 s in all, idling the main looper every round so
     * results posted back from background work get delivered. The final assert fails the test
     * rather than letting it wait forever.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void mihoyoSignInStoresTheCookie() throws Exception {
        MihoyoLoginFeature feature = new MihoyoLoginFeature();
        FragmentItem page = DispatcherHost.page(feature);
        // The button starts the login screen for result, and its WebView must load the URL held in
        // the login-URL system property.
        feature.vb.button.performClick();
        MihoyoLoginActivity login = opened(page.requireActivity(), MihoyoLoginActivity.class);
        assertEquals(System.getProperty("mihoyo.login.url"), shadowOf(login.webView).getLastLoadedUrl());
        // Posting a cookie string through the bridge makes the login screen set its result.
        // Answering stores that cookie under the feature's key and relabels the button.
        post(login.webView, "ltuid=1;cookie_token=t");
        answer(login);
        assertEquals("ltuid=1;cookie_token=t", page.getStyle().getVal("", String.class, MihoyoLoginFeature.KEY));
        assertEquals(page.getString(R.string.design_mihoyo_logged_in), feature.vb.button.getText().toString());
    }

    @Test
    public void mihoyoRoleOfTheSignedInAccountIsPicked() throws Exception {
        RpgGameRolesFeature feature = new RpgGameRolesFeature();
        FragmentItem page = DispatcherHost.page(feature);
        // The cookie is put into the style first, so the role screen is started with a signed-in
        // account.
        page.getStyle().put("ltuid=1;cookie_token=t", MihoyoLoginFeature.KEY);
        feature.vb.button.performClick();
        RpgChooseGameRoleActivity roles = opened(page.requireActivity(), RpgChooseGameRoleActivity.class);
        // The test waits until closeTv has a parent, then taps that parent's third child; the role
        // stored on the page must then be 角色B.
        await(() -> roles.closeTv.getParent() != null);
        ((ViewGroup) roles.closeTv.getParent()).getChildAt(2).performClick();
        answer(roles);
        assertEquals("角色B", page.getStyle().getVal("", String.class, RpgGameRolesFeature.KEY));
        // A role screen built with no intent carries no cookie; the test then waits for the toast
        // text below.
        Robolectric.buildActivity(RpgChooseGameRoleActivity.class).setup();
        await(() -> "登录失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mihoyoWebPageToastsAndClosesOnClosePage() throws Exception {
        MihoyoWebActivity web = Robolectric.buildActivity(MihoyoWebActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/notes")).setup().get();
        // The url extra is loaded as given. A plain bridge message is shown as a toast, while
        // closePage finishes the activity.
        assertEquals("http://127.0.0.1/notes", shadowOf(web.webView).getLastLoadedUrl());
        post(web.webView, "签到成功");
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        post(web.webView, "closePage");
        assertTrue(web.isFinishing());
    }

    @Test
    public void weatherCityIsDeletedThenPicked() {
        // Cities are kept as one newline-separated string in the weather preferences; here there
        // are two entries.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("weather", Context.MODE_PRIVATE);
        prefs.edit().putString("cities", "北京\n上海").commit();
        DwServerFeature feature = new DwServerFeature();
        FragmentItem page = DispatcherHost.page(feature);
        feature.vb.button.performClick();
        WeatherCityActivity screen = opened(page.requireActivity(), WeatherCityActivity.class);
        // Long-clicking the first row opens a dialog whose first button deletes that city, leaving
        // only 上海. A plain click on the new first row then picks it and returns it to the page.
        screen.listLayout.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        assertEquals("上海", prefs.getString("cities", ""));
        screen.listLayout.getChildAt(0).performClick();
        answer(screen);
        assertEquals("上海", page.getStyle().getVal("", String.class, DwServerFeature.KEY));
    }

    @Test
    public void quadrantTitleIsEditedAndListed() {
        // The list is opened for serial s2. After row 1 is tapped, the main looper is idled before
        // the started activity is read.
        QuadrantEditActivity list = Robolectric.buildActivity(QuadrantEditActivity.class,
                new Intent().putExtra("serial_id", "s2")).setup().get();
        list.listLayout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QuadrantTitleEditActivity edit = opened(list, QuadrantTitleEditActivity.class);
        // The editor receives the serial and row 1's current title, 2. Tapping the third child of
        // the title field's parent saves, and after answer() the list row shows the new title.
        assertEquals("s2", edit.serialId);
        assertEquals("2", edit.titleEt.getText().toString());
        edit.titleEt.setText("重要不紧急");
        ((ViewGroup) edit.titleEt.getParent()).getChildAt(2).performClick();
        answer(edit);
        assertEquals("重要不紧急", ((TextView) list.listLayout.getChildAt(1)).getText().toString());
    }

    @Test
    public void debugButtonsDoTheirJobs() throws Exception {
        // A placed Term2x2Widget; the effect of the third button's refresh is read back from this
        // host's views.
        Host host = new Host(Term2x2Widget.class, FrameWorkWidget.class, "text_content", "neo");
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        activity.firstBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.first_btn).performClick();
        assertFalse(dialog.isShowing());
        activity.secondBtn.performClick();
        assertEquals(TestShortcutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Saves a style whose text_content holds trinity under the host's serial. Tapping the
        // third button must then show trinity in the widget's first command name.
        WidgetStyle style = new WidgetStyle();
        style.put("trinity", "text_content");
        AppWidgetCenter.get().saveWidgetStyle(host.serialId, style);
        activity.thirdBtn.performClick();
        assertEquals("trinity", ((TextView) host.find(R.id.cmd_1_name_tv)).getText().toString());
        activity.fourthBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth button toasts text ending in the running SDK level. The third swatch writes
        // its colour into colorView as #FFF44336.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" / SDK " + Build.VERSION.SDK_INT));
        activity.swatches.getChildAt(2).performClick();
        assertEquals("#FFF44336", activity.colorView.getText().toString());
    }

    @Test
    public void debugShortcutTapStartsIt() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LauncherApps.class)).addDynamicShortcut(new ShortcutInfo.Builder(app, "s1")
                .setShortLabel("Refresh").setIntent(new Intent(Intent.ACTION_VIEW)).build());
        TestShortcutActivity activity = Robolectric.buildActivity(TestShortcutActivity.class).setup().get();
        assertEquals("s1", activity.items.get(0).shortcutId);
        // The row is the first child of the content view's first child, and its own first child
        // carries the click.
        View row = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Robolectric's LauncherApps can't start shortcuts: the path ends at startShortcut.
        assertThrows(UnsupportedOperationException.class, ((ViewGroup) row).getChildAt(0)::performClick);
    }
}
