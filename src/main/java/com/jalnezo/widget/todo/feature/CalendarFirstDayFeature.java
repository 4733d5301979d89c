package com.jalnezo.widget.todo.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * The first day of the calendar's week, stored under "calendar_first_day" as "monday" or
 * "sunday" by the radio settings listener; this shows the current one.
 */
public class CalendarFirstDayFeature extends CommRadioFeature {
    public static final String KEY = "calendar_first_day";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_first_day);
        // Buttons are added only while the group is empty, so running onInit again on the same
        // view does not add them twice.
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(R.id.monday_btn, getContext().getString(R.string.monday));
            addButton(R.id.sunday_btn, getContext().getString(R.string.sunday));
        }
        // A missing value reads as "monday". Any stored value other than "monday" checks Sunday.
        String value = (String) style.getVal("monday", String.class, KEY);
        vb.radioGroup.check("monday".equals(value) ? R.id.monday_btn : R.id.sunday_btn);
        // This is attached after check(), so on first init the restored choice does not reach the
        // listener.
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 17));
    }
}
