/*
 * Builds February 2024 with Material's CalendarMonth and checks its day counts and its first-day
 * offset. It then checks lookup from a time in milliseconds, ordering against March, and a
 * write-and-read round trip through a Parcel.
 */
package com.google.android.material.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Material's month model: month arithmetic in UTC, ordering and the parcel round trip. */
@RunWith(RobolectricTestRunner.class)
public class CalendarMonthTest {
    @Test
    public void monthArithmeticOrderAndParcel() {
        CalendarMonth february = CalendarMonth.of(2024, Calendar.FEBRUARY);
        // 2024 is a leap year, so February has 29 days.
        assertEquals(29, february.daysInMonth);
        assertEquals(7, february.daysPerWeek);
        // 1 Feb 2024 is a Thursday: 4 days after a Sunday week start
        february.calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        assertEquals(4, february.getFirstDayOffset());
        // Twenty days past the month's start time is 21 February, still inside the month, so
        // ofMillis must map it back to an equal month.
        assertEquals(february, CalendarMonth.ofMillis(february.timeInMillis + 20L * 24 * 3600 * 1000));
        assertTrue(february.compareTo(CalendarMonth.of(2024, Calendar.MARCH)) < 0);

        Parcel parcel = Parcel.obtain();
        february.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it must be rewound to 0 before
        // reading.
        parcel.setDataPosition(0);
        assertEquals(february, CalendarMonth.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
