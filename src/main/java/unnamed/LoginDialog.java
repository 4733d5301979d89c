/*
 * Builds a two-button alert dialog that asks the user to sign in and can open the sign-in screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** The "sign in first" dialog: its button opens the sign-in screen. */
public final class LoginDialog {
    private LoginDialog() {
    }

    public static CommAlertDialog create(Context context) {
        return new CommAlertDialog(context, true).setMessage(R.string.fun_need_login)
                .setFirstBtn(R.string.go_login, (dialog, view) -> {
                    // The dialog is closed before the sign-in screen starts, so it isn't left open
                    // behind that screen.
                    dialog.dismiss();
                    // The dialog's context is captured here and is used to start the activity.
                    context.startActivity(new Intent(context, LoginActivity.class));
                })
                .setSecondlyBtn(R.string.cancel, new DismissClickListener());
    }
}
