package com.jalnezo.widget.calendar;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import java.util.Calendar;

import unnamed.CalendarDayLayout;
import unnamed.CalendarEventData;
import unnamed.DataSource;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRenderResource;

/**
 * The month calendar's day cells.
 */
public final class CalendarPure4x2Widget {

    /**
     * The cell at dayIndex of a month grid whose days fill the indices startIndex to endIndex:
     * the day number (cellSize px high), today marked, and the day's event title when there is
     * one (and showEvents is set). Cells outside the month are null.
     */
    public static RemoteViews createRemoteViews(WidgetRenderResource res, int startIndex, int endIndex, int cellSize,
                                                boolean showEvents, DataSource dataSource, int widgetId, int dayIndex,
                                                CalendarEventData event) {
        // Indices before the month's first day or after its last are blank cells.
        if (dayIndex < startIndex || dayIndex > endIndex) {
            return null;
        }
        // For example, with startIndex 3, dayIndex 3 is day 1 and dayIndex 9 is day 7.
        int day = dayIndex - startIndex + 1;
        CalendarDayLayout cell = new CalendarDayLayout(new WidgetRemoteViews(res, R.layout.appwidget_calendar_pure_day), 0);
        cell.calendarDayTv.setText(String.valueOf(day));
        // The digits are half the cell: a 40 px cell gets 20 px text.
        cell.getContext().setTextViewTextSize(R.id.calendar_day_tv, TypedValue.COMPLEX_UNIT_PX, cellSize * 0.5f);
        Calendar today = dataSource.today;
        // dataSource.month must count from 0, like Calendar.MONTH.
        boolean isToday = today.get(Calendar.YEAR) == dataSource.year && today.get(Calendar.MONTH) == dataSource.month
                && today.get(Calendar.DAY_OF_MONTH) == day;
        // INVISIBLE rather than GONE, so the marker keeps its space in every cell.
        cell.calendarDayBgImg.setVisibility(isToday ? View.VISIBLE : View.INVISIBLE);
        cell.calendarDayTv.setTextColor(isToday ? Color.WHITE : Color.BLACK);
        // Without an event, or with showEvents off, lunarTv keeps the layout's text.
        if (showEvents && event != null) {
            cell.lunarTv.setText(event.title);
        }
        return cell.getContext();
    }
}
