package com.jalnezo.widget.pr.site.logo.feature;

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
 * The text right of the logo, stored under "right_text". A tap on it (onContentClick) opens a text
 * dialog: cancel (onAlertButtonClick) closes it, confirm (onDialogConfirm) stores the text.
 */
public class RightTextContentFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "right_text";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_right_text);
        vb.button.setOnClickListener(new ViewClickDispatcher(13, this));
        // An unset key reads as "", so the button shows an empty label.
        vb.button.setText((String) style.getVal("", String.class, KEY));
    }

    /** Opens the text dialog with the current text. */
    public static void onContentClick(RightTextContentFeature feature, View view) {
        CommAlertDialog dialog = new CommAlertDialog(feature.getContext(), true)
                .setTitle(R.string.design_right_text)
                .showEditText(true)
                .setFirstBtn(R.string.cancel, new DialogClickHandler(24))
                .setSecondlyBtn(R.string.confirm, new SwitchCallback(8, feature));
        // The field starts with the currently stored text, so confirming without edits keeps it.
        dialog.getEditText().setText((String) feature.getStyle().getVal("", String.class, KEY));
        dialog.show();
    }

    /** The cancel button: closes the dialog. */
    public static void onAlertButtonClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    /** The confirm button: stores the typed text and closes the dialog. */
    public static void onDialogConfirm(RightTextContentFeature feature, CommAlertDialog dialog, TextView view) {
        // The text is stored as typed, untrimmed. An empty entry is allowed and clears the label.
        feature.notifyStyle(KEY, dialog.getEditText().getText().toString());
        dialog.dismiss();
    }
}
