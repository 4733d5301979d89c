/*
 * Lists the entries of one time-list widget and lets the user delete them. The entries are stored
 * as a Gson JSON array under "time_list" in the widget's serial store. They are read into the
 * entries field once, in onCreateView. A tap on a row opens a delete dialog for that one entry.
 * onListDialogClick removes it from the in-memory list, writes the whole list back, redraws the
 * widget and rebuilds the rows. loadEntries and saveEntries are static so TimeListAddFragment can
 * use them too.
 */
package com.jalnezo.widget.time.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ClickActionHandler;

/** The entries of a time-list widget (argument "_widget_serial_id"): a tap on one offers to delete it. */
public class TimeListEditFragment extends Fragment {
    public String serialId;
    public List<Entry> entries;
    public LinearLayout listLayout;

    /** A titled day (ms since the epoch). */
    public static class Entry {
        /**
         * Gson maps these fields by name to the JSON keys "title" and "time", so renaming one
         * stops stored data from loading into it.
         */
        public String title;
        public long time;

        public Entry(String title, long time) {
            this.title = title;
            this.time = time;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        serialId = requireArguments().getString("_widget_serial_id");
        entries = loadEntries(serialId);
        listLayout = new LinearLayout(requireContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        showEntries();
        return listLayout;
    }

    public void showEntries() {
        // Clearing first lets showEntries be called again after a delete without duplicating rows.
        listLayout.removeAllViews();
        for (Entry entry : entries) {
            TextView tv = new TextView(requireContext());
            tv.setText(entry.title);
            tv.setOnClickListener(v -> new CommAlertDialog(requireContext(), true)
                    .setTitle(entry.title)
                    .setFirstBtn(R.string.delete, new ClickActionHandler(19, Collections.singletonList(entry), this))
                    .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                    .show());
            listLayout.addView(tv);
        }
    }

    public static List<Entry> loadEntries(String serialId) {
        String json = AppWidgetCenter.get().getDataStore().forSerial(serialId).getString("time_list", null);
        // The anonymous TypeToken keeps the generic type, so Gson builds Entry objects rather than
        // plain maps.
        List<Entry> entries = json == null ? null : new Gson().fromJson(json, new TypeToken<List<Entry>>() {
        }.getType());
        // A missing key, or JSON that parses to null, yields an empty list, so callers can always
        // add to the result.
        return entries == null ? new ArrayList<>() : entries;
    }

    /** Stores the entries and redraws the widget. */
    public static void saveEntries(String serialId, List<Entry> entries) {
        AppWidgetCenter.get().getDataStore().forSerial(serialId).putString("time_list", new Gson().toJson(entries));
        AppWidgetCenter.get().notifyWidget(serialId);
    }

    /** Confirm of deleting these entries. */
    public static void onListDialogClick(List<Entry> removed, TimeListEditFragment fragment, CommAlertDialog dialog, TextView view) {
        // Entry does not override equals, so removeAll matches by identity. Only the tapped object
        // goes; another entry with the same title and day stays.
        fragment.entries.removeAll(removed);
        saveEntries(fragment.serialId, fragment.entries);
        fragment.showEntries();
        dialog.dismiss();
    }
}
