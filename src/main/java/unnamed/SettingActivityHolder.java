/*
 * Connects the SMS countdown dialog's two actions to the account settings activity: asking for a
 * code calls sendSmsCode and confirming calls smsLogin, each passing the dialog along with the
 * entered values.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;

public final class SettingActivityHolder implements CountdownDialog.Listener {
    public final AccountSettingActivity activity;

    public SettingActivityHolder(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetCode(CountdownDialog dialog, String phone) {
        activity.sendSmsCode(dialog, phone);
    }

    @Override
    public void onConfirm(CountdownDialog dialog, String phone, String code) {
        activity.smsLogin(dialog, phone, code);
    }
}
