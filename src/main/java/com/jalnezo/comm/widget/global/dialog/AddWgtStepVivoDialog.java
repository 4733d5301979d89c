package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.CallbackDispatcher;

/** The manual steps to add a widget on vivo launchers. */
public class AddWgtStepVivoDialog {
    private final CommAlertDialog dialog;

    /**
     * Cancelable, so back also closes it. Only the first button gets a text, so only that button
     * shows.
     */
    public AddWgtStepVivoDialog(Context context) {
        dialog = new CommAlertDialog(context, true)
                .setTitle(R.string.tips)
                .setMessage(R.string.add_wgt_step_vivo)
                .setFirstBtn(R.string.i_know, new CallbackDispatcher(16));
    }

    /** The button closes the steps. */
    public static void onDialogClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }
}
