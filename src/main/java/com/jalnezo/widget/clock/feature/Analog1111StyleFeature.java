package com.jalnezo.widget.clock.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener2;

/**
 * Whether the analog clock is drawn in its "1111" style, stored under "analog_1111_style" (with a
 * matching background) by its radio listener; the editor shows the current choice.
 */
public class Analog1111StyleFeature extends AbsVBFeature<CommViewFeatureRadioBinding> {
    public static final String KEY = "analog_1111_style";
    private static final int[] IDS = {R.id.clock_style_1111_show_rb, R.id.clock_style_1111_hide_rb};
    private static final Object[] VALUES = {true, false};
    private static final int[] NAMES = {R.string.design_radio_show, R.string.design_radio_hide};

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_analog_1111_style);
        if (vb.radioGroup.getChildCount() == 0) {
            for (int i = 0; i < IDS.length; i++) {
                RadioButton button = new RadioButton(getContext());
                button.setId(IDS[i]);
                button.setText(NAMES[i]);
                vb.radioGroup.addView(button);
            }
        }
        Object value = style.getVal(VALUES[1], VALUES[0].getClass(), KEY);
        for (int i = 0; i < IDS.length; i++) {
            if (VALUES[i].equals(value)) {
                vb.radioGroup.check(IDS[i]);
            }
        }
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener2(this, style, 1));
    }
}
