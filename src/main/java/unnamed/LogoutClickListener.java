/*
 * Confirms logout: closes the dialog, clears the account through the activity's view model, then
 * finishes the activity and removes its task from the recents list.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class LogoutClickListener implements CommAlertDialog.ClickListener {
    public final AccountSettingActivity activity;

    public LogoutClickListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        commAlertDialog.dismiss();
        AccountSettingActivity accountSettingActivity = this.activity;
        accountSettingActivity.accountViewModel.logout();
        accountSettingActivity.getActivity().finishAndRemoveTask();
    }
}
