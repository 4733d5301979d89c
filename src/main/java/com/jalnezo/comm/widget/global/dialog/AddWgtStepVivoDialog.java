package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;

/** The manual steps to add a widget on vivo launchers. */
public class AddWgtStepVivoDialog {
    private final CommAlertDialog dialog;

    public AddWgtStepVivoDialog(Context context) {
        dialog = new CommAlertDialog(context, true)
                .setTitle(R.string.tips)
                .setMessage(R.string.add_wgt_step_vivo)
                .setFirstBtn(R.string.i_know, (d, v) -> d.dismiss());
    }

    public void show() {
        dialog.show();
    }
}
