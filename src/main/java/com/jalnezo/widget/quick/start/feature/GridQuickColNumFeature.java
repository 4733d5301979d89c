package com.jalnezo.widget.quick.start.feature;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * The number of columns of the quick-start grid, stored under "quick_col" as the position (from
 * 1) of the checked button in colRadioIds by the radio settings listener; this shows the current one.
 */
public class GridQuickColNumFeature extends CommRadioFeature {
    public static final String KEY = "quick_col";
    /** The ids of the 1..5 column buttons, in order. */
    public final int[] colRadioIds = {View.generateViewId(), View.generateViewId(), View.generateViewId(),
            View.generateViewId(), View.generateViewId()};

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_col_num);
        // Buttons are added only on the first init; a later init reuses them, so the group never
        // holds duplicates.
        if (vb.radioGroup.getChildCount() == 0) {
            for (int i = 0; i < colRadioIds.length; i++) {
                addButton(colRadioIds[i], String.valueOf(i + 1));
            }
        }
        // Default 3 columns. The stored value must be 1..5, since it picks the button at col - 1
        // (e.g. 3 checks the third).
        int col = (Integer) style.getVal(3, Integer.class, KEY);
        vb.radioGroup.check(colRadioIds[col - 1]);
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 12));
    }
}
