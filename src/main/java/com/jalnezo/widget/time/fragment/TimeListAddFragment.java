/*
 * Adds a titled day to a time-list widget's stored entries. Each tap on the "+" button opens a
 * fresh entry dialog. Its OK button hands the dialog's binding and this fragment to
 * DialogClickAction. onTimeActionClick then reads the title and the picked date. It appends the
 * entry through TimeListEditFragment's static load and save, which also redraws the widget.
 */
package com.jalnezo.widget.time.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.time.databinding.AppwidgetTimeListActionDialogBinding;

import java.util.Calendar;
import java.util.List;

import unnamed.DialogClickAction;

/** Adds a dated entry (title and day) to a time-list widget (argument "_widget_serial_id"). */
public class TimeListAddFragment extends Fragment {
    public String serialId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every view creation; onTimeActionClick relies on it being set before any dialog
        // can confirm.
        serialId = requireArguments().getString("_widget_serial_id");
        Button addBtn = new Button(requireContext());
        addBtn.setText("+");
        addBtn.setOnClickListener(v -> {
            // Inflated per tap with no parent, so each dialog starts with empty fields and its own
            // binding.
            AppwidgetTimeListActionDialogBinding binding = AppwidgetTimeListActionDialogBinding.inflate(inflater, null, false);
            new CommAlertDialog(requireContext(), true)
                    .setContentView(binding.getRoot())
                    .setFirstBtn(android.R.string.ok, new DialogClickAction(14, binding, this))
                    .show();
        });
        return addBtn;
    }

    /** Confirm of the entry dialog: the titled day is added (nothing without a title). */
    public static void onTimeActionClick(AppwidgetTimeListActionDialogBinding binding, TimeListAddFragment fragment, CommAlertDialog dialog, TextView view) {
        String title = binding.titleEt.getText().toString().trim();
        if (title.isEmpty()) {
            // Returning without dismissing keeps the dialog open so the user can type a title.
            return;
        }
        Calendar day = Calendar.getInstance();
        // clear() zeroes every field, including the time of day, so the stored time is midnight of
        // the picked day in the default time zone.
        day.clear();
        day.set(binding.datePicker.getYear(), binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth());
        // No duplicate check: the same title and day confirmed twice gives two entries.
        List<TimeListEditFragment.Entry> entries = TimeListEditFragment.loadEntries(fragment.serialId);
        entries.add(new TimeListEditFragment.Entry(title, day.getTimeInMillis()));
        TimeListEditFragment.saveEntries(fragment.serialId, entries);
        dialog.dismiss();
    }
}
