/*
 * A single + button that adds a check-in item to the widget named by the "_widget_serial_id"
 * argument. Its title dialog's confirm handler is built with that dialog and this fragment;
 * onAlertDialogClick then loads the stored list, appends the item and saves the list.
 */
package com.jalnezo.widget.check.in.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

import java.util.List;

import unnamed.ClickActionHandler;
import unnamed.DialogClickHandler;

/** Adds a check-in item to the widget (argument "_widget_serial_id"): its title is asked in a dialog. */
public class CheckInAddFragment extends Fragment {
    public String serialId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without arguments.
        serialId = requireArguments().getString("_widget_serial_id");
        Button addBtn = new Button(requireContext());
        addBtn.setText("+");
        addBtn.setOnClickListener(v -> {
            CommAlertDialog dialog = new CommAlertDialog(requireContext(), true).showEditText(true);
            dialog.setFirstBtn(android.R.string.ok, new ClickActionHandler(14, dialog, this))
                    .setSecondlyBtn(android.R.string.cancel, new DialogClickHandler(15))
                    .show();
        });
        return addBtn;
    }

    /** Confirm of the title input: the item is added (nothing for an empty title). */
    public static void onAlertDialogClick(CommAlertDialog inputDialog, CheckInAddFragment fragment, CommAlertDialog dialog, TextView view) {
        String title = dialog.getEditText().getText().toString().trim();
        if (!title.isEmpty()) {
            // With an empty trimmed title the dialog stays open and nothing is written.
            inputDialog.dismiss();
            // The list is loaded fresh from the store on each add instead of being kept in the
            // fragment, and saveItems also makes the widget redraw.
            List<CheckInItem> items = CheckInManagerActivity.loadItems(fragment.serialId);
            items.add(new CheckInItem(System.currentTimeMillis(), title));
            CheckInManagerActivity.saveItems(fragment.serialId, items);
        }
    }

    public static void onAlertButtonClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }
}
