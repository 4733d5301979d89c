package com.jalnezo.widget.todo.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalnezo.widget.todo.db.entities.ToDoItem;

import unnamed.AppContextProvider;

/** The to-do widgets' database. */
@Database(entities = {ToDoItem.class}, version = 1, exportSchema = false)
public abstract class WidgetTodoDatabase extends RoomDatabase {
    /** A time that stands for every day. */
    public static final long ALL_DAYS = -1;
    private static WidgetTodoDatabase instance;

    public abstract TodoDao todoDao();

    // synchronized so concurrent first calls build only one instance.
    public static synchronized WidgetTodoDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(AppContextProvider.get(), WidgetTodoDatabase.class, "widget_todo.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
