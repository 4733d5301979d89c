package com.jalnezo.widget.check.in.data.db.entities;

/** A thing to check in on (a habit): its id, title and the times it was checked in. */
public class CheckInItem {
    public long id;
    public String title;
    /**
     * Check-in times in epoch milliseconds; a new item starts with none.
     */
    public java.util.List<Long> records = new java.util.ArrayList<>();

    public CheckInItem(long id, String title) {
        this.id = id;
        this.title = title;
    }
}
