package com.jalnezo.widget.usage.stats.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * The size of the usage list's rows: 0 normal, 1 small, stored under "layout_size" by the radio
 * settings listener; this shows the current one.
 */
public class AppUsageLayoutSizeFeature extends CommRadioFeature {
    public static final String KEY = "layout_size";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_layout_size);
        // Buttons are added only while the group is empty, so a repeated onInit does not duplicate
        // them.
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(R.id.size_normal, getContext().getString(R.string.layout_size_normal));
            addButton(R.id.size_small, getContext().getString(R.string.layout_size_small));
        }
        // A missing value reads as 0 (normal). Any stored value other than 0 checks the small
        // button.
        int value = (Integer) style.getVal(0, Integer.class, KEY);
        vb.radioGroup.check(value == 0 ? R.id.size_normal : R.id.size_small);
        // Attached after check(), so restoring the choice on first init is not reported.
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 18));
    }
}
