/*
 * Immutable holder for one calendar event: its id, title, start time as a long, and whether the
 * event lasts all day.
 */
package unnamed;

public final class CalendarEventData {

    public final String eventId;
    public final String title;
    public final long startTime;
    public final boolean allDay;

    public CalendarEventData(String eventId, String title, long startTime, boolean allDay) {
        this.eventId = eventId;
        this.title = title;
        this.startTime = startTime;
        this.allDay = allDay;
    }
}
