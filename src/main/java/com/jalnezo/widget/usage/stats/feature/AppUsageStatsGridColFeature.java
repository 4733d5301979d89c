package com.jalnezo.widget.usage.stats.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * The number of columns of the usage grid, 1 or 2, stored under "grid_col" by the radio
 * listener; this shows the current one.
 */
public class AppUsageStatsGridColFeature extends CommRadioFeature {
    public static final String KEY = "grid_col";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_col_num);
        if (vb.radioGroup.getChildCount() == 0) {
            // grid_col_rb_0 means one column and grid_col_rb_1 means two; the ids do not match the
            // counts.
            addButton(R.id.grid_col_rb_0, getContext().getString(R.string.col_num_format, 1));
            addButton(R.id.grid_col_rb_1, getContext().getString(R.string.col_num_format, 2));
        }
        // A missing value reads as 1. Any value other than 1 checks the two-column button.
        int value = (Integer) style.getVal(1, Integer.class, KEY);
        vb.radioGroup.check(value == 1 ? R.id.grid_col_rb_0 : R.id.grid_col_rb_1);
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 15));
    }
}
