/*
 * Lists a widget's check-in items and lets the user add and delete them. onCreate reads the serial
 * id from the intent, loads the items into the items field and builds the screen. Each change goes
 * to that in-memory list, is written back whole by saveItems and then redrawn by showItems. The
 * list is stored as Gson JSON under "check_in_items" in the store of that serial, which the pick
 * activity and the fragments also read through loadItems.
 */
package com.jalnezo.widget.check.in.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickActionHandler;
import unnamed.DialogClickHandler;

/**
 * The check-in items of one widget (extra "_widget_serial_id"): a tap on an item offers to delete
 * it, "add" asks for a new item's title. The items live in the widget's store.
 */
public class CheckInManagerActivity extends BaseAppActivity {
    public String serialId;
    /**
     * Working copy of the stored list, filled in onCreate; the add and delete handlers change it
     * and then save it whole.
     */
    public List<CheckInItem> items;
    public LinearLayout listLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serialId = getIntent().getStringExtra("_widget_serial_id");
        items = loadItems(serialId);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button addBtn = new Button(this);
        addBtn.setText("+");
        addBtn.setOnClickListener(v -> {
            // The add dialog has a text field for the title; its confirm handler is built with
            // this dialog and this activity.
            CommAlertDialog dialog = new CommAlertDialog(this, true).showEditText(true);
            dialog.setFirstBtn(android.R.string.ok, new ClickActionHandler(13, dialog, this))
                    .setSecondlyBtn(android.R.string.cancel, new DialogClickHandler(13)).show();
        });
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(addBtn);
        root.addView(listLayout);
        setContentView(root);
        showItems();
    }

    public void showItems() {
        // Clearing first keeps rows from piling up, since this runs again after each add and
        // delete.
        listLayout.removeAllViews();
        for (CheckInItem item : items) {
            TextView tv = new TextView(this);
            tv.setText(item.title);
            // Each row's dialog captures its own item object, the same instance held in items, so
            // the delete handler can remove exactly that one.
            tv.setOnClickListener(v -> new CommAlertDialog(this, true)
                    .setTitle(item.title)
                    .setFirstBtn(R.string.delete, new ClickActionHandler(12, this, item))
                    .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                    .setSecondlyBtn(android.R.string.cancel, new DialogClickHandler(14))
                    .show());
            listLayout.addView(tv);
        }
    }

    /** The widget's check-in items. */
    public static List<CheckInItem> loadItems(String serialId) {
        String json = AppWidgetCenter.get().getDataStore().forSerial(serialId).getString("check_in_items", null);
        // A missing key gives null here, and Gson can also give null for the JSON text null; both
        // become a new empty list, so callers can always add to the result.
        List<CheckInItem> items = json == null ? null : new Gson().fromJson(json, new TypeToken<List<CheckInItem>>() {
        }.getType());
        return items == null ? new ArrayList<>() : items;
    }

    /** Stores the widget's check-in items and redraws the widget. */
    public static void saveItems(String serialId, List<CheckInItem> items) {
        // The whole list replaces the old JSON; the widget is notified only after the write so it
        // redraws from the new data.
        AppWidgetCenter.get().getDataStore().forSerial(serialId).putString("check_in_items", new Gson().toJson(items));
        AppWidgetCenter.get().notifyWidget(serialId);
    }

    /** Delete button of an item's dialog: the item goes. */
    public static void onItemDialogClick(CheckInManagerActivity activity, CheckInItem item, CommAlertDialog dialog, TextView view) {
        // remove matches the very object shown in the row; CheckInItem does not override equals,
        // so the match is by identity.
        activity.items.remove(item);
        saveItems(activity.serialId, activity.items);
        activity.showItems();
        dialog.dismiss();
    }

    /** Confirm button of the title input: a new item with the typed title (nothing for an empty one). */
    public static void onAlertDialogClick(CommAlertDialog inputDialog, CheckInManagerActivity activity, CommAlertDialog dialog, TextView view) {
        // The title is trimmed, so input of only spaces counts as empty; then the dialog stays
        // open and nothing is stored.
        String title = dialog.getEditText().getText().toString().trim();
        if (!title.isEmpty()) {
            inputDialog.dismiss();
            // The new item's id is the current time in milliseconds.
            activity.items.add(new CheckInItem(System.currentTimeMillis(), title));
            saveItems(activity.serialId, activity.items);
            activity.showItems();
        }
    }

    public static void onFirstAlertClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    public static void onSecondAlertClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }
}
