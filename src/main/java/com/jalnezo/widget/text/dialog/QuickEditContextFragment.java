/*
 * Shows a text widget's stored content and lets a tap replace it. onCreateView reads the serial id
 * and that widget's "content" entry from the data store. A tap opens an input dialog whose confirm
 * button routes to onEditDialogClick, which writes the new text back, asks the widget to redraw
 * and updates the text shown here.
 */
package com.jalnezo.widget.text.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.ActionDispatcher;

/** Quick edit of a text widget's content (argument "_widget_serial_id"): a tap asks for the new text. */
public class QuickEditContextFragment extends Fragment {
    public String serialId;
    public TextView contentTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        serialId = requireArguments().getString("_widget_serial_id");
        contentTv = new TextView(requireContext());
        contentTv.setText(AppWidgetCenter.get().getDataStore().forSerial(serialId).getString("content", ""));
        contentTv.setOnClickListener(v -> new CommAlertDialog(requireContext(), true).showEditText(true)
                .setFirstBtn(android.R.string.ok, new ActionDispatcher(13, this))
                .show());
        return contentTv;
    }

    /** Confirm of the input: the text becomes the widget's content and the widget redraws. */
    public static void onEditDialogClick(QuickEditContextFragment fragment, CommAlertDialog dialog, TextView view) {
        String text = dialog.getEditText().getText().toString();
        // Written before notifyWidget so the redraw reads the new text; the input is read before
        // dismiss, while the dialog still holds it.
        AppWidgetCenter.get().getDataStore().forSerial(fragment.serialId).putString("content", text);
        AppWidgetCenter.get().notifyWidget(fragment.serialId);
        fragment.contentTv.setText(text);
        dialog.dismiss();
    }
}
