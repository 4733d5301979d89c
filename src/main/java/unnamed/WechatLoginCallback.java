/*
 * Receives the WeChat authorization result. Errors and cancellation only show a toast. On success,
 * the returned auth code goes through LoginApi.wechatLogin and AccountHelper.login, and the inner
 * callback either saves the account and toasts the message or toasts the error. Its onStart is
 * empty, so no loading dialog is shown while this login runs.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.jalnezo.proto.PbData;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xxxlin.core.utils.ToastUtils;

public final class WechatLoginCallback implements WXEntryActivity.AuthCallback {
    public final AccountSettingActivity activity;

    public WechatLoginCallback(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public final void onCancel() {
        ToastUtils.show(R.string.cancel_wx_login_action);
    }

    @Override
    public final void onSuccess(SendAuth.Resp resp) {
        AccountHelper.login(activity.getContext(), LoginApi.INSTANCE.wechatLogin(resp.code), new AccountHelper.LoginCallback() {
            @Override
            public final void onStart() {
            }

            @Override
            public final void onResult(Throwable error, String message, PbData.AccountInfo accountInfo) {
                if (error == null) {
                    ToastUtils.show(message);
                    // Saves into the view model from getApplicationScopeViewModel rather than the
                    // activity's accountViewModel field.
                    AccountHelper.saveAccount(accountInfo, activity.getApplicationScopeViewModel(AppViewModel.class));
                    return;
                }
                ToastUtils.show(error.getLocalizedMessage());
            }
        });
    }
}
