/*
 * Edits one template number kept as text: the row shows the stored text under the threshold title,
 * and a tap opens an input dialog holding it whose confirm button hands the dialog to a
 * DialogClickAction tagged 6.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.DialogClickAction;
import unnamed.WidgetStyle;

/**
 * The first template number, stored under "float_0" as the text its input dialog took; the
 * editor shows the current one.
 */
public class CommTemplateInt0Feature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "float_0";
    private final float def;

    public CommTemplateInt0Feature(float def) {
        this.def = def;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_threshold);
        // The fallback is the default turned into text, so a def of 0.5f shows "0.5" until
        // something is stored.
        vb.button.setText((String) style.getVal(String.valueOf(def), String.class, KEY));
        vb.button.setOnClickListener(v -> {
            CommAlertDialog dialog = new CommAlertDialog(getContext(), true).setTitle(R.string.design_threshold).showEditText(true);
            // Read again through getStyle() at tap time, so the dialog holds the latest stored
            // text rather than what onInit saw.
            dialog.getEditText().setText((String) getStyle().getVal(String.valueOf(def), String.class, KEY));
            dialog.setFirstBtn(R.string.confirm, new DialogClickAction(6, this, dialog)).show();
        });
    }
}
