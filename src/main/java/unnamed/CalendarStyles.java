/*
 * Resolves the theme's material calendar style and builds one CalendarItemStyle per day, year and
 * header state from it, plus a Paint in the range fill color. Everything is read in the
 * constructor from a single TypedArray that is recycled at the end, so an instance is fixed once
 * built.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public final class CalendarStyles {

    public final CalendarItemStyle dayStyle;
    public final CalendarItemStyle selectedDayStyle;
    public final CalendarItemStyle todayStyle;
    public final CalendarItemStyle invalidDayStyle;
    public final CalendarItemStyle rangeStyle;
    public final CalendarItemStyle yearStyle;
    public final CalendarItemStyle headerStyle;

    public final Paint backgroundPaint;

    public CalendarStyles(Context context) {
        // Throws if the theme does not define materialCalendarStyle, naming MaterialCalendar in
        // the error message.
        int calendarStyle = MaterialAttributes.resolveOrThrow(
                context,
                R.attr.materialCalendarStyle,
                MaterialCalendar.class.getCanonicalName());
        TypedArray styleAttributes = context.obtainStyledAttributes(calendarStyle, com.google.android.material.R.styleable.MaterialCalendar);

        // Each style attribute defaults to 0 when unset, and CalendarItemStyle.create rejects 0,
        // so a theme missing any of these seven styles makes this constructor throw.
        dayStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayStyle, 0));
        selectedDayStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_daySelectedStyle, 0));
        todayStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayTodayStyle, 0));
        invalidDayStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayInvalidStyle, 0));

        // Only this color's default state is used, for backgroundPaint below.
        ColorStateList backgroundColor = MaterialResources.getColorStateList(
                context, styleAttributes, com.google.android.material.R.styleable.MaterialCalendar_rangeFillColor);

        // rangeStyle is read from yearSelectedStyle, and headerStyle below is read from
        // yearTodayStyle.
        rangeStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearSelectedStyle, 0));
        yearStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearStyle, 0));
        headerStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearTodayStyle, 0));

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor.getDefaultColor());

        // Recycled after the last read from it, once all the child styles have been built.
        styleAttributes.recycle();
    }
}
