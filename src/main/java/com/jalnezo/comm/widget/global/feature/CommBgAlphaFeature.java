package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetStyle;

/** A number from 0 to 255 set by a slider, stored under "bg_alpha". */
public class CommBgAlphaFeature extends CommSeekFeature {
    public static final String KEY = "bg_alpha";

    public CommBgAlphaFeature() {
        this(null);
    }

    /** def: the value shown when the style has none. */
    public CommBgAlphaFeature(Integer def) {
        // Without def the slider starts fully opaque at 255; 0 to 255 is the range of an alpha
        // channel.
        super(KEY, null, def == null ? 255 : def, 0, 255);
    }

    public static int getBgAlpha(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.design_bg_alpha);
    }
}
