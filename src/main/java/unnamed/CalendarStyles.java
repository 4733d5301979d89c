package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.datepicker.MaterialCalendar;

/**
 * Loads every calendar item style from the materialCalendarStyle theme attribute in one pass.
 */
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
        int calendarStyle = MaterialAttrs.resolveAttr(
                context,
                R.attr.materialCalendarStyle,
                MaterialCalendar.class.getCanonicalName());
        // Each nested id below must be non-zero, since CalendarItemStyle.create throws for 0, so a
        // theme missing any of them fails construction.
        TypedArray styleAttributes = context.obtainStyledAttributes(calendarStyle, Attrs.CALENDAR_STYLES_ATTRS);

        dayStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(3, 0));
        selectedDayStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(1, 0));
        todayStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(2, 0));
        invalidDayStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(4, 0));

        ColorStateList backgroundColor = AttrUtils.getColorStateList(
                context, styleAttributes, 6);

        rangeStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(8, 0));
        yearStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(7, 0));
        headerStyle = CalendarItemStyle.create(context, styleAttributes.getResourceId(9, 0));

        backgroundPaint = new Paint();
        // Only the default color of the list is kept; other state colors are dropped for the
        // paint.
        backgroundPaint.setColor(backgroundColor.getDefaultColor());

        // Recycled after the last read of styleAttributes.
        styleAttributes.recycle();
    }
}
