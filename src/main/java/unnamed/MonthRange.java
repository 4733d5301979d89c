package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The month of a date: its number (1 to 12) and each of its days. */
public final class MonthRange {
    public final int month;
    public final List<Date> days = new ArrayList<>();

    public MonthRange(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so January gives 1.
        month = calendar.get(Calendar.MONTH) + 1;
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= count; day++) {
            // Each day keeps the time of day of date, in the default time zone.
            calendar.set(Calendar.DAY_OF_MONTH, day);
            days.add(calendar.getTime());
        }
    }
}
