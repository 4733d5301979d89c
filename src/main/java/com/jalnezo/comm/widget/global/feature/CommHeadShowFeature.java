/*
 * Show/hide radio choice for the widget's head picture. The default is given to the constructor
 * and is used when "show_head" is unset.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/** Whether the widget shows its head picture, stored under "show_head". */
public class CommHeadShowFeature extends CommRadioFeature {
    public static final String KEY = "show_head";
    private final boolean def;

    public CommHeadShowFeature(boolean def) {
        this.def = def;
    }

    public static boolean isShowHead(WidgetStyle style, boolean def) {
        return (Boolean) style.getVal(def, Boolean.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        // The buttons carry no tags. When "show_head" is unset, def decides which button is
        // checked.
        showOptions(getContext().getString(R.string.design_show_head),
                new int[]{R.id.show_rb, R.id.hide_rb},
                new int[]{R.string.show, R.string.hide}, null,
                isShowHead(style, def) ? R.id.show_rb : R.id.hide_rb);
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 1));
    }
}
