package com.jalnezo.widget.todo.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.List;

/** The to-do items of the widgets. */
@Dao
public interface TodoDao {
    /**
     * Returns the row id Room assigns to the new item.
     */
    @Insert
    long addItem(ToDoItem item);

    /**
     * Rows are matched by primary key, so the item needs the id it was stored with.
     */
    @Update
    void updateItem(ToDoItem item);

    @Delete
    void deleteItem(ToDoItem item);

    /** The items of a widget on one day, or all its items when time is ALL_DAYS. */
    @Query("SELECT * FROM todo WHERE widgetId = :serialId AND (:time = " + WidgetTodoDatabase.ALL_DAYS + " OR time = :time) ORDER BY weight, id")
    List<ToDoItem> queryItems(long time, String serialId);
}
