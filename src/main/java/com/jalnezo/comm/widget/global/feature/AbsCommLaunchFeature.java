package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ClickActionHandler;
import unnamed.DialogClickHandler;
import unnamed.WidgetStyle;

/**
 * A launch command (an app, link or intent URI) that a tap on the widget runs, stored under its
 * key. The command is chosen through the launch dialog; this shows the current one.
 */
public abstract class AbsCommLaunchFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    private final String key;
    private final String title;

    protected AbsCommLaunchFeature(String key, String title) {
        this.key = key;
        this.title = title;
    }

    /** The launch dialog's cancel button: closes it. */
    public static void onAlertButtonClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    /** The launch dialog's clear button: the tap runs nothing any more. */
    public static void onDialogConfirm(AbsCommLaunchFeature feature, CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
        feature.notifyStyle(feature.key, "");
    }

    /** The launch dialog's confirm button: a non-empty command typed in it becomes the tap's command. */
    public static void onLaunchDialogClick(AbsCommLaunchFeature feature, CommAlertDialog launchDialog, CommAlertDialog dialog, TextView view) {
        String cmd = dialog.getEditText().getText().toString();
        // Empty input keeps the dialog open and leaves the stored command unchanged.
        if (!TextUtils.isEmpty(cmd)) {
            launchDialog.dismiss();
            feature.notifyStyle(feature.key, cmd);
        }
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        showCmd(style);
    }

    @Override
    public void onInit(WidgetStyle style) {
        // A null title falls back to the execute_action string.
        vb.titleTv.setText(title == null ? getContext().getString(R.string.execute_action) : title);
        showCmd(style);
        // Each tap builds a new dialog filled from the current style.
        vb.button.setOnClickListener(v -> showLaunchDialog());
    }

    /** The launch dialog: the current command to edit, cancel and confirm. */
    private void showLaunchDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true)
                .setTitle(vb.titleTv.getText())
                .showEditText(true);
        // A missing command reads as "", so the field starts empty.
        dialog.getEditText().setText((String) getStyle().getVal("", String.class, key));
        dialog.setFirstBtn(R.string.cancel, new DialogClickHandler(5))
                .setSecondlyBtn(R.string.confirm, new ClickActionHandler(6, this, dialog))
                .show();
    }

    private void showCmd(WidgetStyle style) {
        // Both null and "" show the choose text instead of a command.
        String cmd = (String) style.getVal(null, String.class, key);
        vb.button.setText(TextUtils.isEmpty(cmd) ? getContext().getString(R.string.choose) : cmd);
    }
}
