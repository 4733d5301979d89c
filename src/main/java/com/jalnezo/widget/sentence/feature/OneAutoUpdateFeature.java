package com.jalnezo.widget.sentence.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * Whether the sentence changes by itself (true) or only on a tap (false), stored under
 * "auto_update" by the radio settings listener; this shows the current choice.
 */
public class OneAutoUpdateFeature extends CommRadioFeature {
    /**
     * Default true (auto) when nothing is stored.
     */
    public static final String KEY = "auto_update";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_update_mode);
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(R.id.auto_rb, getContext().getString(R.string.update_auto));
            addButton(R.id.click_rb, getContext().getString(R.string.update_click));
        }
        // Default auto.
        boolean value = (Boolean) style.getVal(true, Boolean.class, KEY);
        vb.radioGroup.check(value ? R.id.auto_rb : R.id.click_rb);
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 14));
    }
}
