package com.jalnezo.widget.battery.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * The layout size: 0 = normal, 1 = small, stored under "layout_size" by its radio listener; the editor shows
 * the current one.
 */
public class LayoutSizeFeature extends CommRadioFeature {
    public static final String KEY = "layout_size";
    private static final int[] IDS = {R.id.size_normal, R.id.size_small};
    /**
     * Same order as IDS and NAMES. The values are boxed Integers, so the default's class is
     * Integer.
     */
    private static final Object[] VALUES = {0, 1};
    private static final int[] NAMES = {R.string.design_layout_size_normal, R.string.design_layout_size_small};

    @Override
    public void onInit(WidgetStyle style) {
        // The value is read as Integer (VALUES[0].getClass()) and defaults to 0, normal.
        showValues(R.string.design_layout_size, IDS, NAMES, VALUES, style.getVal(VALUES[0], VALUES[0].getClass(), KEY));
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 6));
    }
}
