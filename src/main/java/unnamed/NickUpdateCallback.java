package unnamed;

import com.jalnezo.proto.PbData;
import com.xxxlin.core.utils.ToastUtils;

/**
 * Login callback for the nickname update dialog.
 */
public final class NickUpdateCallback implements AccountHelper.LoginCallback {
    public final LoadingDialog loadingDialog;
    public final CountdownDialog dialog;
    public final SettingActivityHolder settingHolder;

    public NickUpdateCallback(SettingActivityHolder settingHolder, LoadingDialog loadingDialog, CountdownDialog dialog) {
        this.settingHolder = settingHolder;
        this.loadingDialog = loadingDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onStart() {
        this.loadingDialog.show();
    }

    @Override
    public final void onResult(Throwable th, String str, PbData.AccountInfo accountInfo) {
        this.loadingDialog.dismiss();
        if (th == null) {
            AccountHelper.saveAccount(accountInfo, this.settingHolder.activity.accountViewModel);
            ToastUtils.show(str);
            this.dialog.dismiss();
            return;
        }
        ToastUtils.show(th.getLocalizedMessage());
    }
}
