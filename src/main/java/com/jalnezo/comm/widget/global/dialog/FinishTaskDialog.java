package com.jalnezo.comm.widget.global.dialog;

import android.app.Activity;

import com.example.raccoon.dialogwidget.R;

import unnamed.SwitchCallback;

/**
 * Tells the user the app has to be opened again for a change to apply; its button dismisses the
 * dialog and closes the activity's task.
 */
public class FinishTaskDialog {
    public final Activity activity;
    public final CommAlertDialog dialog;

    public FinishTaskDialog(Activity activity) {
        this.activity = activity;
        // Not cancelable, so neither back nor a touch outside closes it; the exit button is the
        // only way out.
        this.dialog = new CommAlertDialog(activity, false)
                .setTitle(R.string.tips)
                .setMessage(R.string.finish_task_tip)
                .setFirstBtn(R.string.exit, new SwitchCallback(1, this));
    }

    public void show() {
        dialog.show();
    }
}
