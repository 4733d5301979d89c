/*
 * Room data access for goals' step records, each keyed by its goal's targetId: add one record,
 * read all records of a goal, or delete them all at once.
 */
package com.jalnezo.widget.target.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.jalnezo.widget.target.db.entities.TargetRecord;

import java.util.List;

/** The recorded steps of the goals. */
@Dao
public interface RecordDao {
    @Insert
    void insert(TargetRecord record);

    @Query("SELECT * FROM target_record WHERE targetId = :targetId")
    List<TargetRecord> getByTargetId(String targetId);

    @Query("DELETE FROM target_record WHERE targetId = :targetId")
    void deleteByTargetId(String targetId);
}
