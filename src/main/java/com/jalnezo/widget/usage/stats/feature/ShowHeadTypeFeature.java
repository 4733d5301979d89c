package com.jalnezo.widget.usage.stats.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * What the usage widget shows as its head picture: the app's icon (true) or a custom picture
 * (false), stored under "is_app_head" by the radio listener; this shows the current choice.
 */
public class ShowHeadTypeFeature extends CommRadioFeature {
    public static final String KEY = "is_app_head";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_head_type);
        // Buttons are added only while the group is empty, so a repeated onInit does not duplicate
        // them.
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(R.id.rb_app_icon, getContext().getString(R.string.head_app_icon));
            addButton(R.id.rb_custom_head, getContext().getString(R.string.head_custom));
        }
        // A missing value reads as true, so a new widget shows the app's icon.
        boolean value = (Boolean) style.getVal(true, Boolean.class, KEY);
        vb.radioGroup.check(value ? R.id.rb_app_icon : R.id.rb_custom_head);
        // Attached after check(), so restoring the choice on first init is not reported.
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 16));
    }
}
