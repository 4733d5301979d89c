/*
 * Room data access for goals by their string id: insert, update, read or delete one row; a read
 * with no matching row returns null.
 */
package com.jalnezo.widget.target.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.jalnezo.widget.target.db.entities.TargetItem;

/** The goals of the target widgets. */
@Dao
public interface TargetDao {
    @Insert
    void insert(TargetItem item);

    @Update
    void update(TargetItem item);

    @Query("SELECT * FROM target_item WHERE id = :id")
    TargetItem getById(String id);

    @Query("DELETE FROM target_item WHERE id = :id")
    void deleteById(String id);
}
