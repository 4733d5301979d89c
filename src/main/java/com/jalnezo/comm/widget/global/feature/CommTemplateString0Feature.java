/*
 * Edits one template text: the row shows the stored text (or def) under the given title, and a tap
 * opens an input dialog holding the current text and the optional hint, whose confirm button
 * passes the dialog to a DialogClickAction tagged 7.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.DialogClickAction;
import unnamed.WidgetStyle;

/**
 * The first template text, stored under "string_0" by its input dialog; the editor shows the
 * current one.
 */
public class CommTemplateString0Feature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "string_0";
    private final String title;
    private final String def;
    private final String hint;

    /** hint: the input dialog's hint, or null. */
    public CommTemplateString0Feature(String title, String def, String hint) {
        this.title = title;
        this.def = def;
        this.hint = hint;
    }

    /**
     * Widget code can read the same value without an editor instance; def is handed to getVal as
     * the fallback.
     */
    public static String getString(WidgetStyle style, String def) {
        return (String) style.getVal(def, String.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(title);
        vb.button.setText(getString(style, def));
        vb.button.setOnClickListener(v -> {
            CommAlertDialog dialog = new CommAlertDialog(getContext(), true).setTitle(title).showEditText(true);
            dialog.getEditText().setHint(hint);
            // Reads through getStyle() when tapped, not the style onInit got, so the dialog starts
            // from the newest text.
            dialog.getEditText().setText(getString(getStyle(), def));
            dialog.setFirstBtn(R.string.confirm, new DialogClickAction(7, this, dialog)).show();
        });
    }
}
