/*
 * A slider for text opacity from 0 to 255. When the style has no value, the slider shows 255.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetStyle;

/** The text's opacity from 0 to 255, stored under "font_alpha". */
public class CommFontAlphaFeature extends CommSeekFeature {
    public static final String KEY = "font_alpha";

    public CommFontAlphaFeature() {
        super(KEY, null, 255, 0, 255);
    }

    /**
     * The caller's def is used here, not the slider's 255.
     */
    public static int getAlpha(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.design_font_alpha);
    }
}
