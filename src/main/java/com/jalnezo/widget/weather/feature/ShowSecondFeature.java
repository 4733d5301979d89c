package com.jalnezo.widget.weather.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * Whether the weather widget's clock shows seconds, stored under "show_second" by
 * handleChecked; this shows the current choice.
 */
public class ShowSecondFeature extends CommRadioFeature {
    public static final String KEY = "show_second";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_show_second);
        // Buttons are added only while the group is empty, so a repeated onInit does not duplicate
        // them.
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(R.id.show_rb, getContext().getString(R.string.show));
            addButton(R.id.hide_rb, getContext().getString(R.string.hide));
        }
        // A missing value reads as false, so seconds are hidden by default.
        boolean value = (Boolean) style.getVal(false, Boolean.class, KEY);
        vb.radioGroup.check(value ? R.id.show_rb : R.id.hide_rb);
        // Kind 17 leads to handleChecked. It is attached after check(), so the first restore is
        // not stored again.
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 17));
    }

    /** The radio listener's change: show_rb stores true, hide_rb false. */
    public static void handleChecked(ShowSecondFeature feature, int checkedId) {
        // Any other id stores nothing.
        if (checkedId == R.id.show_rb) {
            feature.notifyStyle(KEY, true);
        } else if (checkedId == R.id.hide_rb) {
            feature.notifyStyle(KEY, false);
        }
    }
}
