/*
 * Wraps layout dialog_ignoring_battery_optimizations. Its whole content is a single TextView, so
 * the root is the only view this binding exposes.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding of layout dialog_ignoring_battery_optimizations. */
public final class DialogIgnoringBatteryOptimizationsBinding implements ViewBinding {
    private final TextView rootView;

    private DialogIgnoringBatteryOptimizationsBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static DialogIgnoringBatteryOptimizationsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller places the returned root; a root that is not a
        // TextView fails the cast.
        return new DialogIgnoringBatteryOptimizationsBinding((TextView) inflater.inflate(R.layout.dialog_ignoring_battery_optimizations, null, false));
    }
}
