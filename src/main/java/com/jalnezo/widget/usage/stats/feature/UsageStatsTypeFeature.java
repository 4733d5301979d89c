package com.jalnezo.widget.usage.stats.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * Whether the usage widget counts one app (true) or all apps (false), stored under
 * "stats_single_app" by the radio settings listener; this shows the current choice. Reading usage
 * needs usage access, which its dialog button opens the settings for.
 */
public class UsageStatsTypeFeature extends CommRadioFeature {
    public static final String KEY = "stats_single_app";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_stats_type);
        // Buttons are added only while the group is empty, so a repeated onInit does not duplicate
        // them.
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(R.id.btn_one_app, getContext().getString(R.string.stats_one_app));
            addButton(R.id.btn_all_app, getContext().getString(R.string.stats_all_app));
        }
        // A missing value reads as false, so a new widget counts all apps.
        boolean value = (Boolean) style.getVal(false, Boolean.class, KEY);
        vb.radioGroup.check(value ? R.id.btn_one_app : R.id.btn_all_app);
        // Attached after check(), so restoring the choice on first init is not reported.
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 19));
    }
}
