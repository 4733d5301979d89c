package com.jalnezo.widget.quick.start.feature;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * The number of rows of the quick-start grid, stored under "quick_row" as the position (from
 * 1) of the checked button in rowRadioIds by the radio listener; this shows the current one.
 */
public class GridQuickRowNumFeature extends CommRadioFeature {
    public static final String KEY = "quick_row";
    /** The ids of the 1..5 row buttons, in order. */
    public final int[] rowRadioIds = {View.generateViewId(), View.generateViewId(), View.generateViewId(),
            View.generateViewId(), View.generateViewId()};

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_row_num);
        // Buttons are added only on the first init; a later init reuses them, so the group never
        // holds duplicates.
        if (vb.radioGroup.getChildCount() == 0) {
            for (int i = 0; i < rowRadioIds.length; i++) {
                addButton(rowRadioIds[i], String.valueOf(i + 1));
            }
        }
        // Default 3 rows. The stored value must be 1..5, since it picks the button at row - 1
        // (e.g. 3 checks the third).
        int row = (Integer) style.getVal(3, Integer.class, KEY);
        vb.radioGroup.check(rowRadioIds[row - 1]);
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 10));
    }
}
