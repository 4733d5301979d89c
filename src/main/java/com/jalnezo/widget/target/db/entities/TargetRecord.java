package com.jalnezo.widget.target.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One recorded step towards a goal ({@link TargetItem} by targetId). */
@Entity(tableName = "target_record")
public class TargetRecord {
    /**
     * An id of 0 lets Room assign the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * Holds a TargetItem.id. No foreign key is declared, so deleting an item leaves its records.
     */
    public String targetId;
}
