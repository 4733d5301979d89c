/*
 * Follows an SMS login: onStart shows the loading dialog and onResult hides it. With no error, the
 * account is saved into the activity's accountViewModel, the message is toasted and the code
 * dialog closes; with an error, only its localized message is toasted and the dialog stays open.
 */
package unnamed;

import com.jalnezo.proto.PbData;
import com.xxxlin.core.utils.ToastUtils;

/**
 * Login callback for the SMS code dialog.
 */
public final class SmsLoginCallback implements AccountHelper.LoginCallback {
    public final LoadingDialog loadingDialog;
    public final CountdownDialog dialog;
    /**
     * Used only to reach the activity's accountViewModel when saving the account.
     */
    public final SettingActivityHolder settingHolder;

    public SmsLoginCallback(SettingActivityHolder settingHolder, LoadingDialog loadingDialog, CountdownDialog dialog) {
        this.settingHolder = settingHolder;
        this.loadingDialog = loadingDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onStart() {
        this.loadingDialog.show();
    }

    @Override
    public final void onResult(Throwable error, String msg, PbData.AccountInfo accountInfo) {
        this.loadingDialog.dismiss();
        if (error == null) {
            AccountHelper.saveAccount(accountInfo, this.settingHolder.activity.accountViewModel);
            ToastUtils.show(msg);
            this.dialog.dismiss();
            return;
        }
        ToastUtils.show(error.getLocalizedMessage());
    }
}
