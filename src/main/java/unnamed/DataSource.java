package unnamed;

import java.util.Calendar;

/**
 * The month a calendar grid shows, and today's date for marking it.
 */
public final class DataSource {
    public final int year;
    public final int month;
    public final Calendar today;

    /**
     * today is kept by reference, so changing that Calendar later changes this source.
     */
    public DataSource(int year, int month, Calendar today) {
        this.year = year;
        this.month = month;
        this.today = today;
    }
}
