package com.jalnezo.widget.time.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureListTimeSortBinding;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;
import unnamed.RadioSettingsListener;

/**
 * The order of the time list: the field under "sort_field" ("count" or "create_time", written by
 * the radio settings listener) and the direction under "comm_sort" (true ascending, written by the
 * radio listener); this shows the current ones.
 */
public class ListTimeSortFeature extends AbsVBFeature<AppwidgetTimeViewFeatureListTimeSortBinding> {
    public static final String KEY_FIELD = "sort_field";
    public static final String KEY_ASC = "comm_sort";

    @Override
    public void onInit(WidgetStyle style) {
        // Defaults to "create_time" when unset.
        String field = (String) style.getVal("create_time", String.class, KEY_FIELD);
        // Any stored value other than "count" shows create_time.
        vb.fieldGroup.check("count".equals(field) ? R.id.count : R.id.create_time);
        // Defaults to ascending when unset.
        boolean asc = (Boolean) style.getVal(true, Boolean.class, KEY_ASC);
        vb.orderGroup.check(asc ? R.id.asc : R.id.desc);
        // The listeners are attached after the checks above, so showing the stored values on the
        // first call writes nothing back.
        vb.fieldGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 15));
        vb.orderGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 14));
    }
}
