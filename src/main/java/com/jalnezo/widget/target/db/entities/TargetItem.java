package com.jalnezo.widget.target.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One goal of a target widget: reach targetNum (in unit), with an encouraging line. */
@Entity(tableName = "target_item")
public class TargetItem {
    /**
     * A String key is never generated, so each item needs its own id before it is stored.
     */
    @PrimaryKey
    @NonNull
    public String id = "";
    /**
     * Ties the goal to one widget by its serial id.
     */
    public String widgetSerialId;
    public String title;
    public long targetNum;
    public String unit;
    public String encourage;
}
