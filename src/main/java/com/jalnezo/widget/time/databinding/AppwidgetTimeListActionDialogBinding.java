/*
 * Gives typed access to the title input and date picker of the time list action dialog layout:
 * inflate builds the view tree and hands its root to bind, which casts that root to LinearLayout
 * and looks up both children by id.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding of layout appwidget_time_list_action_dialog. */
public final class AppwidgetTimeListActionDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText titleEt;
    public final DatePicker datePicker;

    private AppwidgetTimeListActionDialogBinding(LinearLayout rootView, EditText titleEt, DatePicker datePicker) {
        this.rootView = rootView;
        this.titleEt = titleEt;
        this.datePicker = datePicker;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetTimeListActionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout's own root rather
        // than the parent; the parent still supplies layout parameters, and the root is added to
        // it by hand only when asked.
        View root = inflater.inflate(R.layout.appwidget_time_list_action_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetTimeListActionDialogBinding bind(View rootView) {
        return new AppwidgetTimeListActionDialogBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.title_et), rootView.findViewById(R.id.date_picker));
    }
}
