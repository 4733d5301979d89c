/*
 * Room database holding goals and their step records in the file widget_target.db, opened once per
 * process and shared through getInstance, with one DAO for each table.
 */
package com.jalnezo.widget.target.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalnezo.widget.target.db.entities.TargetItem;
import com.jalnezo.widget.target.db.entities.TargetRecord;

import unnamed.AppContextProvider;

/** The target (goal) widgets' database. */
@Database(entities = {TargetItem.class, TargetRecord.class}, version = 1, exportSchema = false)
public abstract class TargetWidgetDatabase extends RoomDatabase {
    private static TargetWidgetDatabase instance;

    public abstract TargetDao targetDao();

    public abstract RecordDao recordDao();

    public static synchronized TargetWidgetDatabase getInstance() {
        if (instance == null) {
            // Built lazily under the class lock, so concurrent first calls still get one instance;
            // allowMainThreadQueries lets the DAOs run on the UI thread without Room rejecting
            // them.
            instance = Room.databaseBuilder(AppContextProvider.get(), TargetWidgetDatabase.class, "widget_target.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
