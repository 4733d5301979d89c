/*
 * Two radio buttons, default weight and bold, that show the boolean stored under "font_bold".
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/** Whether the text is bold, stored under "font_bold". */
public class CommFontBoldFeature extends CommRadioFeature {
    public static final String KEY = "font_bold";

    public static boolean isBold(WidgetStyle style, boolean def) {
        return (Boolean) style.getVal(def, Boolean.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        // The tags are null, so the buttons carry no value. When "font_bold" is unset, "default"
        // is checked.
        showOptions(getContext().getString(R.string.design_font_bold),
                new int[]{R.id.def_rb, R.id.bold_rb},
                new int[]{R.string.font_bold_def, R.string.font_bold_bold}, null,
                isBold(style, false) ? R.id.bold_rb : R.id.def_rb);
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 2));
    }
}
