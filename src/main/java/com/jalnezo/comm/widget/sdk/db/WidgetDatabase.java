/*
 * Keeps each saved widget as one row of a single SQLite table, keyed by serial id. The helper and
 * its Dao are built together, once, on the first dao() call, using the application context. Every
 * read goes through query, which fixes the column order that WidgetEntity reads by index. Every
 * write is keyed by serial_id, so a missing id simply changes nothing.
 */
package com.jalnezo.comm.widget.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextProvider;

/**
 * The saved widgets: each serial id with its widget type, its style and the home-screen widget
 * (appWidgetId, 0 (INVALID_APPWIDGET_ID) when not placed) that shows it.
 */
public final class WidgetDatabase extends SQLiteOpenHelper {
    private static WidgetDatabase instance;
    private static Dao dao;

    private WidgetDatabase(Context context) {
        super(context, "widgets.db", null, 1);
    }

    /**
     * Synchronized so that two threads calling first at the same time, such as the main thread and
     * the background executor, share one helper and one Dao.
     */
    public static synchronized Dao dao() {
        if (dao == null) {
            instance = new WidgetDatabase(AppContextProvider.get());
            dao = new Dao(instance);
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // serial_id is the primary key, so there is at most one row per saved widget; insert
        // relies on this to replace rather than duplicate.
        db.execSQL("CREATE TABLE widget (serial_id TEXT PRIMARY KEY, widget_id INTEGER NOT NULL, app_widget_id INTEGER NOT NULL DEFAULT -1, style TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** One row. */
    public static final class WidgetEntity {
        public final String widgetSerialId;
        public final int widgetId;
        public final int appWidgetId;
        public final String style;

        /**
         * Indexes 0 to 3 follow the projection order in query; changing either one means changing
         * the other.
         */
        WidgetEntity(Cursor c) {
            widgetSerialId = c.getString(0);
            widgetId = c.getInt(1);
            appWidgetId = c.getInt(2);
            style = c.getString(3);
        }
    }

    public static final class Dao {
        private final WidgetDatabase db;

        Dao(WidgetDatabase db) {
            this.db = db;
        }

        public List<WidgetEntity> allWidgets() {
            return query(null, null);
        }

        public WidgetEntity findBySerialId(String serialId) {
            List<WidgetEntity> list = query("serial_id = ?", new String[]{serialId});
            return list.isEmpty() ? null : list.get(0);
        }

        public WidgetEntity findByAppWidgetId(int appWidgetId) {
            List<WidgetEntity> list = query("app_widget_id = ?", new String[]{String.valueOf(appWidgetId)});
            // If several rows hold the same app_widget_id, the lowest rowid wins, which is the row
            // inserted first.
            return list.isEmpty() ? null : list.get(0);
        }

        public void insert(String serialId, int widgetId, int appWidgetId, String style) {
            ContentValues values = new ContentValues();
            values.put("serial_id", serialId);
            values.put("widget_id", widgetId);
            values.put("app_widget_id", appWidgetId);
            values.put("style", style);
            // CONFLICT_REPLACE deletes the old row with this serial id and inserts a new one, so
            // it loses the old style and gets a new rowid.
            db.getWritableDatabase().insertWithOnConflict("widget", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        public void updateStyle(String serialId, String style) {
            ContentValues values = new ContentValues();
            values.put("style", style);
            // When no row has this serial id, update matches nothing and raises no error.
            db.getWritableDatabase().update("widget", values, "serial_id = ?", new String[]{serialId});
        }

        public void updateAppWidgetId(String serialId, int appWidgetId) {
            ContentValues values = new ContentValues();
            values.put("app_widget_id", appWidgetId);
            db.getWritableDatabase().update("widget", values, "serial_id = ?", new String[]{serialId});
        }

        public void delete(String serialId) {
            db.getWritableDatabase().delete("widget", "serial_id = ?", new String[]{serialId});
        }

        private List<WidgetEntity> query(String where, String[] args) {
            List<WidgetEntity> list = new ArrayList<>();
            // A null where clause selects every row. Ordering by rowid returns rows in insertion
            // order, and try-with-resources closes the cursor even if reading a row throws.
            try (Cursor c = db.getReadableDatabase().query("widget", new String[]{"serial_id", "widget_id", "app_widget_id", "style"}, where, args, null, null, "rowid")) {
                while (c.moveToNext()) {
                    list.add(new WidgetEntity(c));
                }
            }
            return list;
        }
    }
}
