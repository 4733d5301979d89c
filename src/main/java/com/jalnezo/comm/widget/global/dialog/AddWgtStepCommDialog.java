package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;

/** The manual steps to add a widget, for launchers that can't pin one from the app. */
public class AddWgtStepCommDialog {
    private final CommAlertDialog dialog;

    public AddWgtStepCommDialog(Context context) {
        dialog = new CommAlertDialog(context, true)
                .setTitle(R.string.tips)
                .setMessage(R.string.add_wgt_step_comm)
                .setFirstBtn(R.string.i_know, (d, v) -> d.dismiss());
    }

    public void show() {
        dialog.show();
    }
}
