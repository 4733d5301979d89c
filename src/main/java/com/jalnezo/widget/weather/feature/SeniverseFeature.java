package com.jalnezo.widget.weather.feature;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.SwitchCallback;
import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;
import unnamed.DialogClickHandler;

/**
 * The private key of the Seniverse weather source, stored under "seniverse_key". A tap
 * (onViewClick) opens a text dialog: cancel (onAlertButtonClick) closes it, confirm
 * (onDialogConfirm) stores the key.
 */
public class SeniverseFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "seniverse_key";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_seniverse_key);
        // Kind 23 sends the tap to onViewClick.
        vb.button.setOnClickListener(new ViewClickDispatcher(23, this));
        String key = (String) style.getVal("", String.class, KEY);
        // When there is no key, the button shows the choose prompt instead of being blank.
        if (TextUtils.isEmpty(key)) {
            vb.button.setText(R.string.choose);
        } else {
            vb.button.setText(key);
        }
    }

    /** Opens the key dialog with the current key. */
    public static void onViewClick(SeniverseFeature feature, View view) {
        // Kind 26 leads to onAlertButtonClick, and SwitchCallback kind 11 leads to
        // onDialogConfirm.
        CommAlertDialog dialog = new CommAlertDialog(feature.getContext(), true)
                .setTitle(R.string.design_seniverse_key)
                .showEditText(true)
                .setFirstBtn(R.string.cancel, new DialogClickHandler(26))
                .setSecondlyBtn(R.string.confirm, new SwitchCallback(11, feature));
        // The field starts with the stored key, so editing begins from it; it is empty when none
        // is stored.
        dialog.getEditText().setText((String) feature.getStyle().getVal("", String.class, KEY));
        dialog.show();
    }

    /** The cancel button: closes the dialog. */
    public static void onAlertButtonClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    /** The confirm button: stores the typed key (trimmed) and closes the dialog. */
    public static void onDialogConfirm(SeniverseFeature feature, CommAlertDialog dialog, TextView view) {
        // Trimming keeps pasted spaces and line breaks out of the key. An empty entry stores "",
        // which onInit shows as the choose prompt.
        feature.notifyStyle(KEY, dialog.getEditText().getText().toString().trim());
        dialog.dismiss();
    }
}
