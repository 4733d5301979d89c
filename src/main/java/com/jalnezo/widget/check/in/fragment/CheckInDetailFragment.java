/*
 * Shows when one check-in item was checked in, and, in the nested SettingsFragment, renames it.
 * Both read the serial id and item id from their arguments and find the item by id in the list
 * loadItems returns. The records view is filled from an Observable whose source is built with this
 * fragment; loadRecords emits the matching item's times as one list, and the subscriber turns each
 * time into a formatted line. The rename writes the whole list back with saveItems.
 */
package com.jalnezo.widget.check.in.fragment;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.HandleException;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import retrofit2.Response;
import unnamed.DialogClickAction;
import unnamed.TaggedCallback;

import unnamed.DialogClickHandler;

/**
 * One check-in item of a widget (arguments "_widget_serial_id", "check_in_id"): the times it was
 * checked in.
 */
public class CheckInDetailFragment extends Fragment {
    public String serialId;
    public long checkInId;
    public TextView recordsTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        serialId = requireArguments().getString("_widget_serial_id");
        // A missing "check_in_id" reads as 0.
        checkInId = requireArguments().getLong("check_in_id");
        recordsTv = new TextView(requireContext());
        // No scheduler is set, so the source runs on the thread that subscribes, here the main
        // thread during onCreateView.
        Observable<List<Long>> recordsSource = Observable.create(new TaggedCallback(26, this));
        recordsSource.subscribe(records -> {
            StringBuilder text = new StringBuilder();
            for (Long time : records) {
                // Each record is a time in milliseconds; this gives one line per record in stored
                // order, and no records leave the text empty.
                text.append(DateFormat.format("yyyy-MM-dd HH:mm", time)).append('\n');
            }
            recordsTv.setText(text);
        });
        return recordsTv;
    }

    /** Emits the item's check-in times (none for an unknown item), then completes. */
    public static void loadRecords(CheckInDetailFragment fragment, ObservableEmitter<List<Long>> emitter) {
        List<Long> records = new ArrayList<>();
        for (CheckInItem item : CheckInManagerActivity.loadItems(fragment.serialId)) {
            // Every item with a matching id adds its records, so an unknown id emits an empty
            // list.
            if (item.id == fragment.checkInId) {
                records.addAll(item.records);
            }
        }
        // A single onNext with the full list, then onComplete, so the subscriber sets the text
        // once.
        emitter.onNext(records);
        emitter.onComplete();
    }

    /** The item's settings: its title can be changed. */
    public static class SettingsFragment extends Fragment {
        public String serialId;
        public long checkInId;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            serialId = requireArguments().getString("_widget_serial_id");
            checkInId = requireArguments().getLong("check_in_id");
            TextView titleTv = new TextView(requireContext());
            titleTv.setOnClickListener(v -> {
                CommAlertDialog dialog = new CommAlertDialog(requireContext(), true).showEditText(true);
                dialog.setFirstBtn(android.R.string.ok, new DialogClickAction(dialog, this))
                        .setSecondlyBtn(android.R.string.cancel, new DialogClickHandler(16))
                        .show();
            });
            return titleTv;
        }

        /** Confirm of the title input: the item is renamed (nothing for an empty title). */
        public static void onSettingsActionClick(CommAlertDialog inputDialog, SettingsFragment fragment, CommAlertDialog dialog, TextView view) {
            // As with adding, a title that is empty after trimming leaves the dialog open and the
            // store untouched.
            String title = dialog.getEditText().getText().toString().trim();
            if (!title.isEmpty()) {
                inputDialog.dismiss();
                List<CheckInItem> items = CheckInManagerActivity.loadItems(fragment.serialId);
                for (CheckInItem item : items) {
                    // Every item with the id is renamed; if none matches, the unchanged list is
                    // still saved and the widget told to redraw.
                    if (item.id == fragment.checkInId) {
                        item.title = title;
                    }
                }
                CheckInManagerActivity.saveItems(fragment.serialId, items);
            }
        }

        /** The sign-in answer: its body when the call succeeded, else the server's error. */
        public static Object handleLogin(SettingsFragment fragment, Response<?> response) throws IOException {
            // isSuccessful means an HTTP code from 200 to 299; a success with no body, such as
            // 204, also reaches the throw.
            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            }
            throw new HandleException(response.errorBody());
        }

        public static void onDialogClick(CommAlertDialog dialog, TextView view) {
            dialog.dismiss();
        }

        public static void onAlertButtonClick(CommAlertDialog dialog, TextView view) {
            dialog.dismiss();
        }
    }
}
