package com.jalnezo.widget.app.box.feature;

import android.view.View;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * How the app list shows each app: 0 = icon and name, 1 = icon only, stored under
 * "app_list_show_type" when a button is checked.
 */
public class AppListShowTypeFeatureView extends CommRadioFeature {
    public static final String KEY = "app_list_show_type";
    private static final int[] NAMES = {R.string.design_app_show_icon_name, R.string.design_app_show_icon};

    /** Stores the show type of the checked button: its position in the group. */
    public static void onShowTypeChecked(AppListShowTypeFeatureView feature, RadioGroup group, int checkedId) {
        // The position in the group is the type: first button 0, second 1. It is -1 when the id
        // isn't a child, and then nothing is stored.
        int type = group.indexOfChild(group.findViewById(checkedId));
        if (type >= 0) {
            feature.notifyStyle(KEY, type);
        }
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_app_show_type);
        if (vb.radioGroup.getChildCount() == 0) {
            for (int name : NAMES) {
                addButton(View.generateViewId(), getContext().getText(name));
            }
        }
        // Default 0. The stored type indexes the group's children directly, so it must be 0 or 1.
        int type = (Integer) style.getVal(0, Integer.class, KEY);
        vb.radioGroup.check(vb.radioGroup.getChildAt(type).getId());
        // Set after the check, so the first onInit stores nothing.
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 5));
    }
}
