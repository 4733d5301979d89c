package com.jalnezo.widget.todo.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A to-do item of a widget: its title, the day it belongs to (time, in ms) and whether it is done.
 */
@Entity(tableName = "todo")
public class ToDoItem {
    public static final int STATUS_TODO = 0;
    public static final int STATUS_DONE = 1;

    /**
     * An id of 0 lets Room assign the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * queryItems matches this value exactly, so every item of one day needs the same value.
     * ALL_DAYS must not be stored here, because it stands for every day.
     */
    public long time;
    /**
     * Either STATUS_TODO or STATUS_DONE.
     */
    public int status;
    public int type;
    public String title;
    public int weight;
    public String widgetId;
    /** When the item was added, in ms. */
    public long createTime;
}
