package com.jalnezo.widget.usage.stats.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/**
 * The rule the usage widget shows an app's time with, stored under "usage_text_format": a text
 * in which %s stands for the time used. It is edited in the rule dialog that a tap opens (view
 * click dispatcher); this shows the current one.
 */
public class AppUsageStatsTextFormatFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "usage_text_format";
    /**
     * This is the default rule; its %s is where the time used goes.
     */
    public static final String DEFAULT = "已使用：%s";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_time_format);
        // Kind 21 sends the tap on to the rule dialog.
        vb.button.setOnClickListener(new ViewClickDispatcher(21, this));
        // The button shows the stored rule text itself, or the default when none is stored.
        vb.button.setText((String) style.getVal(DEFAULT, String.class, KEY));
    }
}
