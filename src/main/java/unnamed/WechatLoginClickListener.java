/*
 * Starts WeChat login from a dialog button: dismisses the dialog, stops with a toast if WeChat is
 * not installed, otherwise stores a WechatLoginCallback in WXEntryActivity.authCallback and sends
 * a SendAuth request. The callback is set before sendReq so it is in place before any result can
 * come back.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xxxlin.core.utils.ToastUtils;

public final class WechatLoginClickListener implements CommAlertDialog.ClickListener {
    public final AccountSettingActivity activity;

    public WechatLoginClickListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.dismiss();
        AccountSettingActivity accountSettingActivity = this.activity;
        if (!WXAPI.create(accountSettingActivity.getContext()).isWXAppInstalled()) {
            ToastUtils.show(R.string.not_install_wechat_tip);
            return;
        }
        // A static field holds one pending callback, so a later click replaces the earlier one.
        WXEntryActivity.authCallback = new WechatLoginCallback(accountSettingActivity);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the WeChat SDK scope that asks for the user's basic profile.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        WXAPI.create(accountSettingActivity.getContext()).sendReq(req);
    }
}
