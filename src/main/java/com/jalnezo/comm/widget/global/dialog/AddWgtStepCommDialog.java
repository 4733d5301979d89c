package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.DialogClickHandler;

/** The manual steps to add a widget, for launchers that can't pin one from the app. */
public class AddWgtStepCommDialog {
    private final CommAlertDialog dialog;

    /**
     * Cancelable, so back also closes it. Only the first button gets a text, so only that button
     * shows.
     */
    public AddWgtStepCommDialog(Context context) {
        dialog = new CommAlertDialog(context, true)
                .setTitle(R.string.tips)
                .setMessage(R.string.add_wgt_step_comm)
                .setFirstBtn(R.string.i_know, new DialogClickHandler(4));
    }

    /** The button closes the steps. */
    public static void onAlertButtonClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }
}
