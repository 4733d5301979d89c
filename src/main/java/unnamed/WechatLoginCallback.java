package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.example.raccoon.dialogwidget.wxapi.WXEntryActivity;
import com.jalnezo.proto.PbData;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xxxlin.core.activity.BaseActivity;
import com.xxxlin.core.utils.ToastUtils;

public final class WechatLoginCallback implements WXEntryActivity.AuthCallback {
    public final AccountSettingActivity activity;

    public WechatLoginCallback(AccountSettingActivity accountSettingActivity) {
        this.activity = accountSettingActivity;
    }

    @Override
    public final void onError(String str) {
        ToastUtils.show(str);
    }

    @Override
    public final void onCancel() {
        ToastUtils.show(R.string.cancel_wx_login_action);
    }

    /**
     * Trades the WeChat auth code for an account login; unlike the nickname flow, no loading
     * indicator is shown.
     */
    @Override
    public final void onSuccess(SendAuth.Resp resp) {
        int i = AccountSettingActivity.REQUEST_CODE;
        final AccountSettingActivity accountSettingActivity = this.activity;
        AccountHelper.login(accountSettingActivity.getContext(), LoginApi.INSTANCE.wechatLogin(resp.code), new AccountHelper.LoginCallback() {
            @Override
            public final void onStart() {
            }

            @Override
            public final void onResult(Throwable th, String str, PbData.AccountInfo accountInfo) {
                if (th == null) {
                    ToastUtils.show(str);
                    BaseActivity accountSettingActivity2 = WechatLoginCallback.this.activity;
                    int i2 = AccountSettingActivity.REQUEST_CODE;
                    // The account is saved to the application-scoped view model so other screens
                    // see the new login.
                    AccountHelper.saveAccount(accountInfo, accountSettingActivity2.getApplicationScopeViewModel(AppViewModel.class));
                    return;
                }
                ToastUtils.show(th.getLocalizedMessage());
            }
        });
    }
}
