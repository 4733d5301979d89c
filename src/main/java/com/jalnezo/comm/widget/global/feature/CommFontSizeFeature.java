package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetStyle;

/** The text size in dp, between min and max, stored under "font_size". */
public class CommFontSizeFeature extends CommSeekFeature {
    public static final String KEY = "font_size";

    /** flag: as the editor pages pass it; the slider is the same either way. */
    public CommFontSizeFeature(int def, int min, int max, boolean flag) {
        super(KEY, null, def, min, max);
    }

    /**
     * Uses the same key and Integer type the slider stores, so this reader and the editor share
     * one entry.
     */
    public static int getFontSize(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }

    /**
     * The superclass gets a null title here, so this override supplies the slider's title.
     */
    @Override
    protected String getTitle() {
        return getContext().getString(R.string.design_font_size);
    }
}
