/*
 * Shows a two-option radio group for the calendar source and marks the stored choice; changes are
 * then handled by a FeatureRadioListener. Any stored value other than "mfr", including a null
 * default, marks the Android option.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/** Where calendar events come from: the maker's calendar ("mfr") or Android's ("android"), stored under "calendar_data_source". */
public class CalendarDataSourceFeature extends CommRadioFeature {
    public static final String KEY = "calendar_data_source";
    private final String def;

    public CalendarDataSourceFeature(String def) {
        this.def = def;
    }

    public static String getDataSource(WidgetStyle style, String def) {
        // The cast throws ClassCastException if something other than a String is stored under KEY.
        return (String) style.getVal(def, String.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        showOptions(getContext().getString(R.string.design_calendar_data_source),
                new int[]{R.id.manufacturer_btn, R.id.android_btn},
                new int[]{R.string.calendar_source_mfr, R.string.calendar_source_android}, null,
                "mfr".equals(getDataSource(style, def)) ? R.id.manufacturer_btn : R.id.android_btn);
        // The listener is set after showOptions, so any check that showOptions makes is not
        // reported to it.
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 0));
    }
}
