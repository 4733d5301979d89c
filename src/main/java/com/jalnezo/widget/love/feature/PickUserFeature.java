/*
 * Edits the love widget's other-person name under "love_user_name" through a text dialog. Confirm
 * trims the text, refuses an empty name with a toast, and otherwise closes the dialog and saves.
 * onStyleChange re-runs onInit, so the button always shows the stored name.
 */
package com.jalnezo.widget.love.feature;

import android.text.TextUtils;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.DialogClickHandler;
import unnamed.SwitchCallback;
import unnamed.WidgetStyle;

/** The other person the love widget is about, by name, stored under "love_user_name" from its dialog. */
public class PickUserFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "love_user_name";

    /** The dialog's cancel button. */
    public static void onAlertButtonClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    /** The dialog's confirm button: stores the typed name; an empty one is refused. */
    public static void onDialogConfirm(PickUserFeature feature, CommAlertDialog dialog, TextView view) {
        // Trimming makes a name of only spaces count as empty.
        String name = dialog.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            feature.toast("请填写对方昵称");
            // The dialog stays open so the name can be corrected.
            return;
        }
        dialog.dismiss();
        feature.notifyStyle(KEY, name);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_pick_user);
        // With no name stored, the button text is empty; there is no placeholder.
        vb.button.setText((String) style.getVal("", String.class, KEY));
        vb.button.setOnClickListener(v -> {
            CommAlertDialog dialog = new CommAlertDialog(getContext(), true)
                    .setTitle(R.string.design_pick_user)
                    .showEditText(true);
            // Reads getStyle() when tapped, not the style passed to onInit, so the dialog is
            // filled with the latest saved name.
            dialog.getEditText().setText((String) getStyle().getVal("", String.class, KEY));
            dialog.setFirstBtn(R.string.cancel, new DialogClickHandler(20))
                    .setSecondlyBtn(R.string.confirm, new SwitchCallback(5, this))
                    .show();
        });
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        // setOnClickListener replaces the previous listener, so re-running onInit does not stack
        // handlers.
        onInit(style);
    }
}
