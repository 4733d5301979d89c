package com.jalnezo.widget.battery.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * The layout size: 0 = normal, 1 = small, stored under "layout_size" by its radio listener; the editor shows
 * the current one.
 */
public class LayoutSizeFeature extends AbsVBFeature<CommViewFeatureRadioBinding> {
    public static final String KEY = "layout_size";
    private static final int[] IDS = {R.id.size_normal, R.id.size_small};
    private static final Object[] VALUES = {0, 1};
    private static final int[] NAMES = {R.string.design_layout_size_normal, R.string.design_layout_size_small};

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_layout_size);
        if (vb.radioGroup.getChildCount() == 0) {
            for (int i = 0; i < IDS.length; i++) {
                RadioButton button = new RadioButton(getContext());
                button.setId(IDS[i]);
                button.setText(NAMES[i]);
                vb.radioGroup.addView(button);
            }
        }
        Object value = style.getVal(VALUES[0], VALUES[0].getClass(), KEY);
        for (int i = 0; i < IDS.length; i++) {
            if (VALUES[i].equals(value)) {
                vb.radioGroup.check(IDS[i]);
            }
        }
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 6));
    }
}
