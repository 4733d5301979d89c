package com.jalnezo.comm.widget.global.activity;

import java.util.ArrayList;
import java.util.List;

/** The time zones matching a search, each with its "(UTC +h:mm) name" label. */
public class TimeZoneList {
    /**
     * Filled by the loader in display order; each name is its row's label.
     */
    public final List<TimeZoneEntry> items = new ArrayList<>();

    public static class TimeZoneEntry {
        public final String timeZoneId;
        public final String name;

        public TimeZoneEntry(String timeZoneId, String name) {
            this.timeZoneId = timeZoneId;
            this.name = name;
        }
    }
}
