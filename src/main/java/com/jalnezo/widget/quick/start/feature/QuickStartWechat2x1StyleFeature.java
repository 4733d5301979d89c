package com.jalnezo.widget.quick.start.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.FeatureClickListener;

/**
 * The look of the 2x1 微信 quick-start widget, stored under "wechat_2x1_style" as the style number
 * (from 0) that the feature click listener of the tapped style button writes; this shows the
 * current one. The button of style n has the id n + 1.
 */
public class QuickStartWechat2x1StyleFeature extends CommRadioFeature {
    public static final String KEY = "wechat_2x1_style";
    /** How many styles the widget draws. */
    public static final int STYLE_COUNT = 3;

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_wechat_style);
        if (vb.radioGroup.getChildCount() == 0) {
            for (int i = 0; i < STYLE_COUNT; i++) {
                // Ids are i + 1 rather than generated, so stored style n maps straight to the
                // button with id n + 1.
                addButton(i + 1, getContext().getString(R.string.style_num_format, i + 1)).setOnClickListener(new FeatureClickListener(i, 2, this));
            }
        }
        // Default style 0 checks the first button (id 1).
        vb.radioGroup.check((Integer) style.getVal(0, Integer.class, KEY) + 1);
    }
}
