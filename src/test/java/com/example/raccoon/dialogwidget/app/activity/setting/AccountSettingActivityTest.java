package com.example.raccoon.dialogwidget.app.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.jalnezo.server.ApiServerStub;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import unnamed.WechatLoginCallback;

/** The account jobs, started from the account screen against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {
    private ApiServerStub server;
    private AccountSettingActivity activity;

    @Before
    public void fresh() throws Exception {
        Fresh.app();
        server = ApiServerStub.start();
        activity = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
    }

    /** WeChat's answer to an authorization, as WXEntryActivity hands it on. */
    private void signInWithWechat() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        new WechatLoginCallback(activity).onSuccess(resp);
        await(RaccoonComm::isLogin);
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void clickInLatestDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wechatBindWithoutWechatShowsTip() {
        activity.findViewById(R.id.wx_bind_tv).performClick();
        clickInLatestDialog(R.id.first_btn);
        assertEquals(activity.getString(R.string.not_install_wechat_tip), ShadowToast.getTextOfLatestToast());
        assertNull(WXEntryActivity.authCallback);
    }

    @Test
    public void logoutClearsAccountAndClosesScreen() {
        signInWithWechat();
        activity.findViewById(R.id.logout_btn).performClick();
        clickInLatestDialog(R.id.first_btn);
        assertFalse(RaccoonComm.isLogin());
        assertNull(activity.accountViewModel.accountInfoData.getValue());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nicknameIsStoredAndAccountRefreshed() throws Exception {
        signInWithWechat();
        activity.findViewById(R.id.nick_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_et)).setText("Raccoon");
        clickInLatestDialog(R.id.first_btn);
        TextView nickTv = activity.findViewById(R.id.nick_tv);
        await(() -> "Raccoon".contentEquals(nickTv.getText()));
        assertEquals("Raccoon", server.nick());
        assertEquals("Raccoon", PbData.AccountInfo.parseFrom(RaccoonComm.getAccount()).getStrUserNick());
    }

    @Test
    public void loginLogListsServerEntries() {
        signInWithWechat();
        activity.findViewById(R.id.login_log_tv).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.type_tv) != null);
        TextView typeTv = ShadowDialog.getLatestDialog().findViewById(R.id.type_tv);
        assertEquals("通过微信授权登录", typeTv.getText().toString());
    }
}
