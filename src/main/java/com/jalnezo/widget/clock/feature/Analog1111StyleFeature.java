package com.jalnezo.widget.clock.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener2;

/**
 * Whether the analog clock is drawn in its "1111" style, stored under "analog_1111_style" (with a
 * matching background) by its radio listener; the editor shows the current choice.
 */
public class Analog1111StyleFeature extends CommRadioFeature {
    public static final String KEY = "analog_1111_style";
    private static final int[] IDS = {R.id.clock_style_1111_show_rb, R.id.clock_style_1111_hide_rb};
    /**
     * IDS, NAMES and VALUES are parallel: index 0 is show (true), index 1 is hide (false).
     */
    private static final Object[] VALUES = {true, false};
    private static final int[] NAMES = {R.string.design_radio_show, R.string.design_radio_hide};

    @Override
    public void onInit(WidgetStyle style) {
        // With nothing stored the choice is false, hide; the stored value is read as Boolean, the
        // class of VALUES[0].
        showValues(R.string.design_analog_1111_style, IDS, NAMES, VALUES, style.getVal(VALUES[1], VALUES[0].getClass(), KEY));
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener2(this, style, 1));
    }
}
