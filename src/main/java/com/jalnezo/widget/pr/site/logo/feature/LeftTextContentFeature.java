package com.jalnezo.widget.pr.site.logo.feature;

import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ActionDispatcher;
import unnamed.WidgetStyle;

/**
 * The text left of the logo, stored under "left_text". Its button opens a text dialog whose
 * confirm button (onEditDialogClick) stores the typed text.
 */
public class LeftTextContentFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "left_text";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_left_text);
        String text = (String) style.getVal("", String.class, KEY);
        // An unset key reads as "", so the button shows an empty label.
        vb.button.setText(text);
        vb.button.setOnClickListener(v -> {
            CommAlertDialog dialog = new CommAlertDialog(getContext(), true)
                    .setTitle(R.string.design_left_text)
                    .showEditText(true)
                    .setFirstBtn(R.string.cancel, (d, btn) -> d.dismiss())
                    .setSecondlyBtn(R.string.confirm, new ActionDispatcher(10, this));
            // The style is read again here rather than reusing `text`, so the dialog starts from
            // the current value even if it changed after init.
            dialog.getEditText().setText((String) getStyle().getVal("", String.class, KEY));
            dialog.show();
        });
    }

    /** The dialog's confirm button: stores the typed text and closes the dialog. */
    public static void onEditDialogClick(LeftTextContentFeature feature, CommAlertDialog dialog, TextView view) {
        // The text is stored as typed, untrimmed. An empty entry is allowed and clears the label.
        feature.notifyStyle(KEY, dialog.getEditText().getText().toString());
        dialog.dismiss();
    }
}
