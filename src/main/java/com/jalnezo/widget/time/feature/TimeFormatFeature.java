package com.jalnezo.widget.time.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/**
 * The rule the time widget shows its day count with, stored under "time_format": a text in
 * which %d stands for the days. It is edited in the rule dialog that a tap opens (view click
 * dispatcher); this shows the current one.
 */
public class TimeFormatFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "time_format";
    /**
     * Used both as the default stored rule and as the button text when unset.
     */
    public static final String DEFAULT = "还有%d天";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_time_format);
        vb.button.setOnClickListener(new ViewClickDispatcher(19, this));
        // Shows the rule text itself, with %d unreplaced.
        vb.button.setText((String) style.getVal(DEFAULT, String.class, KEY));
    }
}
