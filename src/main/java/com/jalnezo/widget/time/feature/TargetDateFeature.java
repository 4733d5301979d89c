/*
 * Sets the date a time widget counts to, kept under "target_date" as yyyy-MM-dd text. onInit puts
 * the stored date, or today when none is stored, in the title and checks the today button when
 * that date is today, else the pick button. A change goes through the radio settings listener to
 * onTargetDateChecked, which stores today or opens a picker seeded with the stored date and stores
 * the picked day.
 */
package com.jalnezo.widget.time.feature;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * The date the time widget counts to, stored under "target_date" as yyyy-MM-dd by
 * onTargetDateChecked: "today" stores today, "pick" opens a date picker. The title shows the date.
 */
public class TargetDateFeature extends CommRadioFeature {
    public static final String KEY = "target_date";
    /**
     * Generated per instance, so the ids never clash with other views and onTargetDateChecked can
     * tell the two buttons apart.
     */
    public final int todayId = View.generateViewId();
    public final int pickId = View.generateViewId();

    /**
     * A new formatter on each call, since SimpleDateFormat keeps mutable state; Locale.US keeps
     * ASCII digits on every device.
     */
    private static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    private static String getDate(WidgetStyle style) {
        return (String) style.getVal(dateFormat().format(new Date()), String.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        String date = getDate(style);
        vb.titleTv.setText(getContext().getString(R.string.design_target_date) + " " + date);
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(todayId, getContext().getText(R.string.target_date_today));
            addButton(pickId, getContext().getText(R.string.target_date_pick));
        }
        vb.radioGroup.check(date.equals(dateFormat().format(new Date())) ? todayId : pickId);
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 16));
    }

    /** The radio settings listener's change: stores today, or the date picked in a date picker. */
    public static void onTargetDateChecked(TargetDateFeature feature, RadioGroup group, int checkedId) {
        if (checkedId == feature.todayId) {
            feature.notifyStyle(KEY, dateFormat().format(new Date()));
        } else if (checkedId == feature.pickId) {
            Calendar calendar = Calendar.getInstance();
            try {
                // A stored value that fails to parse seeds the picker with today instead.
                calendar.setTime(dateFormat().parse(getDate(feature.getStyle())));
            } catch (ParseException e) {
                calendar.setTime(new Date());
            }
            new DatePickerDialog(group.getContext(), (picker, year, month, day) -> {
                Calendar picked = Calendar.getInstance();
                // DatePickerDialog months start at 0 like Calendar's, so month 2 passes straight
                // through and formats as 03.
                picked.set(year, month, day);
                feature.notifyStyle(KEY, dateFormat().format(picked.getTime()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }
}
