package com.jalnezo.comm.widget.global.dialog;

import android.app.Activity;

import com.example.raccoon.dialogwidget.R;

import unnamed.ActionDispatcher;

/**
 * After the app's data was reset: tells the user to open the app again; its button dismisses the
 * dialog and closes the activity's task.
 */
public class ResetAppDialogHelper {
    public final Activity activity;
    public final CommAlertDialog dialog;

    public ResetAppDialogHelper(Activity activity) {
        this.activity = activity;
        // Not cancelable, so neither back nor a touch outside closes it. The text is set apart
        // from the listener, and the text is what makes the button visible.
        this.dialog = new CommAlertDialog(activity, false)
                .setTitle(R.string.tips)
                .setMessage(R.string.reset_app_tip)
                .setFirstBtnText(R.string.exit)
                .setFirstBtnOnClickEvent(new ActionDispatcher(4, this));
    }

    public void show() {
        dialog.show();
    }
}
