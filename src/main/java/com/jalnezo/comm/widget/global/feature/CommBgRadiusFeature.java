package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;

import unnamed.Dimens;
import unnamed.WidgetStyle;

/** A number from 0 to 50 set by a slider, stored under "bg_radius". */
public class CommBgRadiusFeature extends CommSeekFeature {
    public static final String KEY = "bg_radius";

    public CommBgRadiusFeature() {
        this(null);
    }

    /** def: the value shown when the style has none, or null for the app's default. */
    public CommBgRadiusFeature(Integer def) {
        // Without def, the slider starts at Dimens.RADIUS; the slider runs from 0 to 50.
        super(KEY, null, def == null ? Dimens.RADIUS : def, 0, 50);
    }

    public static int getRadius(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.design_bg_radius);
    }
}
