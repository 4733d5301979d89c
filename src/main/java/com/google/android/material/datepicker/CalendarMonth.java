/*
 * Represents one Gregorian month as a calendar pinned to its first day, built from a year and
 * zero-based month, from epoch milliseconds, or from an existing Calendar. The constructor derives
 * every other field from that calendar once, so after construction only the lazily cached label
 * changes. Equality and hashing use only year and month, ordering uses the calendar's instant, and
 * parcelling writes just year and month and rebuilds the month through of().
 */
package com.google.android.material.datepicker;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

/** 公历的某个月的实体定义。*/
public final class CalendarMonth implements Comparable, Parcelable {

    /** 开启它，以支持打包。 */
    public static final Creator<CalendarMonth> CREATOR = new Creator<CalendarMonth>() {
        @Override
        public CalendarMonth createFromParcel(@NonNull Parcel source) {
            // Java evaluates arguments left to right, so the first int read is the year and the
            // second the month, matching the order writeToParcel writes them.
            return of(source.readInt(), source.readInt());
        }

        @NonNull
        @Override
        public CalendarMonth[] newArray(int size) {
            return new CalendarMonth[size];
        }
    };

    /** 月日历对象 */
    public final Calendar calendar;

    /** 月份（从0开始计算）。 */
    public final int month;

    /** 年份 */
    public final int year;

    public final long timeInMillis;

    /** 每周的天数与本月的天数 */
    public final int daysPerWeek, daysInMonth;
    public String label;

    /** 根据日历构造一个月，日历会被设为当月第一天。 */
    public CalendarMonth(Calendar calendar) {
        // The caller's own calendar is moved to day 1 before the copy is taken, so the caller sees
        // that change too.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar = UtcDates.getDayCopy(calendar);
        this.month = this.calendar.get(Calendar.MONTH);
        this.year = this.calendar.get(Calendar.YEAR);
        this.daysPerWeek = this.calendar.getMaximum(Calendar.DAY_OF_WEEK);
        // This is the real length of this particular month, e.g. 29 for February in a leap year
        // and 28 otherwise.
        this.daysInMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.timeInMillis = this.calendar.getTimeInMillis();
    }

    /** 根据年份和月份创建月实例。 */
    public static CalendarMonth of(int year, int month) {
        final Calendar calendar = UtcDates.getUtcCalendarOf(null);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return new CalendarMonth(calendar);
    }

    /** 根据毫秒时间创建月实例。 */
    public static CalendarMonth ofMillis(long timeInMillis) {
        final Calendar calendar = UtcDates.getUtcCalendarOf(null);
        calendar.setTimeInMillis(timeInMillis);
        return new CalendarMonth(calendar);
    }

    @Override
    public int compareTo(@NonNull Object o) {
        return this.calendar.compareTo(((CalendarMonth) o).calendar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Counts the blank cells before day 1 in a week row: with Sunday (1) as first day of week and
     * a month starting on Wednesday (4) the result is 3; with Monday (2) first and a Sunday (1)
     * start, -1 wraps to 6.
     */
    public int getFirstDayOffset() {
        final int offset = (this.calendar.get(Calendar.DAY_OF_WEEK) - this.calendar.getFirstDayOfWeek());
        return offset < 0 ? offset + daysPerWeek : offset;
    }

    public final String getDisplayName(@NonNull Context ctx) {
        if (this.label == null) {
            // The label is formatted once and then reused. The default zone's offset is subtracted
            // so that local formatting shows the year and month held by the calendar.
            final long time = this.calendar.getTimeInMillis();
            this.label = DateUtils.formatDateTime(
                    ctx,
                    time - TimeZone.getDefault().getOffset(time),
                    DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY
            );
        }
        return this.label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarMonth)) {
            return false;
        }

        final CalendarMonth that = (CalendarMonth) o;
        return this.month == that.month && this.year == that.year;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { month, year });
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.year);
        dest.writeInt(this.month);
    }
}
