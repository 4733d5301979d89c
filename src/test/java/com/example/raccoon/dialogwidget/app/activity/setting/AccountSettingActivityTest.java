/*
 * Exercises account flows (WeChat and SMS sign-in, sign-out, nickname change, login log and VIP
 * code) by starting the real activities under Robolectric against an ApiServerStub started fresh
 * in each setup. WeChat replies are simulated by launching WXEntryActivity with the extras such a
 * reply carries, after a WechatLoginCallback has been placed in its static authCallback. Server
 * answers arrive asynchronously, so tests poll with await, which idles the main looper until a
 * condition holds or five seconds pass. Assertions read sign-in and VIP state from RaccoonComm,
 * and Fresh.app() runs before the stub starts.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.jalnezo.server.ApiServerStub;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.ResponseBody;
import unnamed.LoginResult;
import unnamed.MemoryCache;
import unnamed.SwitchCallback;
import unnamed.WechatLoginCallback;

/** The account's sign-in, sign-out, nickname, login log and VIP code, started from their screens against ApiServerStub. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {
    /**
     * Tests read nick() and smsCode from the stub, and the login log test edits its private logins
     * list by reflection.
     */
    private ApiServerStub server;

    @Before
    public void fresh() throws Exception {
        Fresh.app();
        server = ApiServerStub.start();
    }

    /**
     * setup() takes the activity through create, start and resume before returning it, so views
     * and view models are ready.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** WeChat answers an authorization: it starts WXEntryActivity with the answer, signed as it signs it. */
    private static void wechatAnswers(SendAuth.Resp resp) {
        Bundle answer = new Bundle();
        // Fills the bundle with the response fields that WXEntryActivity reads back.
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        // Content, SDK version and app package passed for the checksum extra repeat the values in
        // the other extras, so the two places must change together.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The WeChat entry's request (its callback, as it sets it where WeChat is installed) answered with a code. */
    private static void signInWithWechat(AccountSettingActivity activity) {
        // Set by hand because the test has no WeChat installed, where the real flow would leave
        // authCallback null.
        WXEntryActivity.authCallback = new WechatLoginCallback(activity);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        wechatAnswers(resp);
        await(RaccoonComm::isLogin);
    }

    /**
     * Uses the wall clock because the stub answers on background threads; each pass idles the main
     * looper so posted results land, and the assertion fails with "timed out" after 5000 ms.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Idles after the click so handlers posted by the button have run when the caller asserts.
     */
    private static void clickInLatestDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginScreenSignsInWithWechat() {
        // Emptied first so the head-image assertion at the end proves this sign-in cached it.
        MemoryCache.cache.evictAll();
        LoginActivity activity = start(LoginActivity.class);
        activity.findViewById(R.id.wx_bind_tv).performClick();
        // With no WeChat installed, the dialog's first button only toasts and sets no callback.
        clickInLatestDialog(R.id.first_btn);
        assertEquals(activity.getString(R.string.not_install_wechat_tip), ShadowToast.getTextOfLatestToast());
        assertNull(WXEntryActivity.authCallback);

        WXEntryActivity.authCallback = new WechatLoginCallback(activity);
        SendAuth.Resp cancel = new SendAuth.Resp();
        // A user-cancel answer toasts and leaves the user signed out.
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wechatAnswers(cancel);
        assertEquals(activity.getString(R.string.cancel_wx_login_action), ShadowToast.getTextOfLatestToast());
        assertFalse(RaccoonComm.isLogin());

        signInWithWechat(activity);
        TextView nickTv = activity.findViewById(R.id.nick_tv);
        // Waits for the nick the stub returns for a WeChat sign-in to reach the view.
        await(() -> "微信用户".contentEquals(nickTv.getText()));
        assertEquals("微信用户", activity.accountViewModel.accountInfoData.getValue().getStrUserNick());
        assertFalse(RaccoonComm.isVip());
        // The avatar is kept both in the memory cache and as a hidden file in the external cache
        // directory.
        assertNotNull(MemoryCache.cache.get("account_head_img"));
        assertTrue(new File(activity.getExternalCacheDir(), ".account_head_img").isFile());
    }

    @Test
    public void loginScreenSignsInWithSmsCode() {
        LoginActivity activity = start(LoginActivity.class);
        activity.findViewById(R.id.sms_login_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.phone_et)).setText("13800000000");
        TextView sendTv = dialog.findViewById(R.id.send_code_tv);
        sendTv.performClick();
        // Sending a code disables the button and starts its countdown at "30s".
        await(() -> !sendTv.isEnabled());
        assertEquals("30s", sendTv.getText().toString());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        TextView codeEt = dialog.findViewById(R.id.code_et);
        // A wrong code gets the same message the login check maps from code 2, and no sign-in
        // happens.
        codeEt.setText("0");
        clickInLatestDialog(R.id.confirm_btn);
        await(() -> !activity.loadingDialog.isShowing());
        assertEquals(activity.getString(R.string.verify_code_error_msg_2_format), ShadowToast.getTextOfLatestToast());
        assertFalse(RaccoonComm.isLogin());

        // The stub's own code succeeds; the dialog closes and the nick shown comes from the
        // server.
        codeEt.setText(ApiServerStub.smsCode);
        dialog.findViewById(R.id.confirm_btn).performClick();
        await(() -> !dialog.isShowing());
        assertEquals(server.nick(), ((TextView) activity.findViewById(R.id.nick_tv)).getText().toString());
        assertTrue(RaccoonComm.isLogin());
        assertFalse(RaccoonComm.isVip());
    }

    @Test
    public void loginAnswerIsChecked() throws Exception {
        // Code 0 passes the answer through; codes 2 and 3 map to string resources; any other code
        // uses the server's msg as the exception message.
        assertEquals("ok", ((LoginResp) checkLogin("{\"code\":0,\"msg\":\"ok\"}")).getMsg());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.verify_code_error_msg_2_format), loginError("{\"code\":2}"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.verify_code_error_msg_3_format), loginError("{\"code\":3}"));
        assertEquals("busy", loginError("{\"code\":5,\"msg\":\"busy\"}"));
    }

    /** The sign-in check as AccountHelper.login runs it on an answer the server sent. */
    private static Object checkLogin(String json) throws Exception {
        // The constructor is not public, hence reflection; the body and string arguments are null,
        // which these checks do not read.
        Constructor<LoginResult> parsed = LoginResult.class.getDeclaredConstructor(LoginResp.class, ResponseBody.class, String.class);
        parsed.setAccessible(true);
        return new SwitchCallback(1, RuntimeEnvironment.getApplication())
                .apply(parsed.newInstance(new Gson().fromJson(json, LoginResp.class), null, null));
    }

    /**
     * Returns null when the check passes, otherwise the message of the exception it threw.
     */
    private static String loginError(String json) {
        try {
            checkLogin(json);
            return null;
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Test
    public void logoutClearsAccountAndClosesScreen() {
        AccountSettingActivity activity = start(AccountSettingActivity.class);
        signInWithWechat(activity);
        activity.findViewById(R.id.logout_btn).performClick();
        // Confirming sign-out clears the account, empties the view model's account and finishes
        // the screen.
        clickInLatestDialog(R.id.first_btn);
        assertFalse(RaccoonComm.isLogin());
        assertNull(activity.accountViewModel.accountInfoData.getValue());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nicknameIsStoredAndAccountRefreshed() throws Exception {
        AccountSettingActivity activity = start(AccountSettingActivity.class);
        signInWithWechat(activity);
        activity.findViewById(R.id.nick_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_et)).setText("Raccoon");
        clickInLatestDialog(R.id.first_btn);
        TextView nickTv = activity.findViewById(R.id.nick_tv);
        await(() -> "Raccoon".contentEquals(nickTv.getText()));
        // The new nick must be stored on the server and in the local account bytes, not only
        // shown.
        assertEquals("Raccoon", server.nick());
        assertEquals("Raccoon", PbData.AccountInfo.parseFrom(RaccoonComm.getAccount()).getStrUserNick());
    }

    @Test
    public void loginLogListsServerEntries() {
        AccountSettingActivity activity = start(AccountSettingActivity.class);
        signInWithWechat(activity);
        // a record the server sends with no type shows the phone login
        List<Map<String, Object>> logins = ReflectionHelpers.getField(server, "logins");
        // Copies the first record so every field but type matches a real entry.
        Map<String, Object> untyped = new HashMap<>(logins.get(0));
        untyped.remove("type");
        logins.add(untyped);
        activity.findViewById(R.id.login_log_tv).performClick();
        // The log loads from the server, so the test waits until the dialog's list has bound its
        // first row.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.type_tv) != null);
        TextView typeTv = ShadowDialog.getLatestDialog().findViewById(R.id.type_tv);
        assertEquals("通过微信授权登录", typeTv.getText().toString());
        ArrayList<View> phone = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(phone, "通过手机号登录", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one row, the untyped copy, shows the phone-login text.
        assertEquals(1, phone.size());
    }

    @Test
    public void vipCodeIsRefusedByTheServer() {
        // Signed in without VIP, so the code dialog is offered.
        RaccoonComm.setAccount(PbData.AccountInfo.newBuilder().setStrUserNick("n").build().toByteArray());
        PurchaseActivity activity = start(PurchaseActivity.class);
        activity.findViewById(R.id.vip_code_tv).performClick();
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((TextView) codeDialog.findViewById(R.id.edit_et)).setText("vip-2024");
        clickInLatestDialog(R.id.first_btn);
        Dialog loading = ShadowDialog.getLatestDialog();
        // Confirming closes the code dialog and shows a loading dialog until the stub refuses the
        // code, after which VIP stays inactive on screen and in RaccoonComm.
        assertFalse(codeDialog.isShowing());
        await(() -> !loading.isShowing());
        assertEquals("激活码无效", ShadowToast.getTextOfLatestToast());
        assertFalse(RaccoonComm.isVip());
        assertEquals(activity.getString(R.string.vip_inactive), ((TextView) activity.findViewById(R.id.vip_state_tv)).getText().toString());
    }
}
