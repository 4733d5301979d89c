package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.server.ApiServerStub;
import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity;
import com.jalnezo.widget.mihoyo.activity.MihoyoWebActivity;
import com.jalnezo.widget.mihoyo.activity.RpgChooseGameRoleActivity;
import com.jalnezo.widget.mihoyo.feature.MihoyoLoginFeature;
import com.jalnezo.widget.mihoyo.feature.RpgGameRolesFeature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** miHoYo sign-in, web page and role choice against the local stand-in of the account server. */
@RunWith(RobolectricTestRunner.class)
public class MihoyoScreensTest {
    @Before
    public void fresh() throws Exception {
        Fresh.app();
        ApiServerStub.start();
    }

    /** What the page's script does: a message through the "miHoYoBridge" object. */
    private static void post(WebView page, String message) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("miHoYoBridge");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInStoresTheCookieInTheWidget() throws Exception {
        MihoyoLoginFeature feature = new MihoyoLoginFeature();
        FragmentItem page = DispatcherHost.page(feature);
        feature.vb.button.performClick();
        ShadowActivity host = shadowOf(page.requireActivity());
        Intent request = host.getNextStartedActivityForResult().intent;
        MihoyoLoginActivity login = Robolectric.buildActivity(MihoyoLoginActivity.class, request).setup().get();
        assertEquals(System.getProperty("mihoyo.login.url"), shadowOf(login.webView).getLastLoadedUrl());
        post(login.webView, "ltuid=1;cookie_token=t");
        assertTrue(login.isFinishing());
        host.receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals("ltuid=1;cookie_token=t", page.getStyle().getVal("", String.class, MihoyoLoginFeature.KEY));
        assertEquals(page.getString(R.string.design_mihoyo_logged_in), feature.vb.button.getText().toString());
    }

    @Test
    public void webPageToastsMessagesAndClosesOnClosePage() throws Exception {
        MihoyoWebActivity web = Robolectric.buildActivity(MihoyoWebActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/notes")).setup().get();
        assertEquals("http://127.0.0.1/notes", shadowOf(web.webView).getLastLoadedUrl());
        post(web.webView, "签到成功");
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isFinishing());
        post(web.webView, "closePage");
        assertTrue(web.isFinishing());
    }

    /** Idles the main thread until the check holds (the role list arrives on a background thread). */
    private static void await(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aRoleOfTheSignedInAccountIsPicked() throws Exception {
        RpgGameRolesFeature feature = new RpgGameRolesFeature();
        FragmentItem page = DispatcherHost.page(feature);
        page.getStyle().put("ltuid=1;cookie_token=t", MihoyoLoginFeature.KEY);
        feature.vb.button.performClick();
        ShadowActivity host = shadowOf(page.requireActivity());
        Intent request = host.getNextStartedActivityForResult().intent;
        RpgChooseGameRoleActivity roles = Robolectric.buildActivity(RpgChooseGameRoleActivity.class, request).setup().get();
        await(() -> roles.closeTv.getParent() != null);
        ViewGroup list = (ViewGroup) roles.closeTv.getParent();
        assertEquals(3, list.getChildCount());
        list.getChildAt(2).performClick();
        host.receiveResult(request, shadowOf(roles).getResultCode(), shadowOf(roles).getResultIntent());
        assertEquals("三月七", page.getStyle().getVal("", String.class, RpgGameRolesFeature.KEY));
        assertEquals("三月七", feature.vb.button.getText().toString());

        Robolectric.buildActivity(RpgChooseGameRoleActivity.class).setup();
        await(() -> "登录失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
