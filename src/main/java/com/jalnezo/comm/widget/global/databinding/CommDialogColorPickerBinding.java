/*
 * Builds and holds the views of the color picker layout. inflate creates the view tree, and bind
 * looks up the picker, the color swatch and the code field under the LinearLayout root. bind fails
 * at once if any of the three is missing, so a built binding always holds all of them.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.raccoon.dialogwidget.R;

import net.margaritov.preference.colorpicker.ColorPickerView;

/** View binding of layout comm_dialog_color_picker. */
public final class CommDialogColorPickerBinding implements ViewBinding {
    /**
     * The layout's top view, cast to LinearLayout by bind and handed out by getRoot.
     */
    private final LinearLayout rootView;
    public final ColorPickerView colorPickerView;
    public final View colorShowView;
    public final EditText colorCodeEt;

    /**
     * Private, so bind is the only way to build one, and bind passes only views it has found.
     */
    private CommDialogColorPickerBinding(LinearLayout rootView, ColorPickerView colorPickerView, View colorShowView, EditText colorCodeEt) {
        this.rootView = rootView;
        this.colorPickerView = colorPickerView;
        this.colorShowView = colorShowView;
        this.colorCodeEt = colorCodeEt;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommDialogColorPickerBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached, and the root's layout_ attributes from the XML have
        // no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    public static CommDialogColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here even when attaching, because inflate(..., true) would
        // return the parent and not the layout's root, which bind needs. The parent still supplies
        // the layout params. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.comm_dialog_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommDialogColorPickerBinding bind(View rootView) {
        // Views are looked up by id below rootView. The first missing one throws
        // NullPointerException naming its full resource, such as "package:id/color_picker_view".
        ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, R.id.color_picker_view);
        if (colorPickerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.color_picker_view));
        }
        View colorShowView = ViewBindings.findChildViewById(rootView, R.id.color_show_view);
        if (colorShowView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.color_show_view));
        }
        EditText colorCodeEt = ViewBindings.findChildViewById(rootView, R.id.color_code_et);
        if (colorCodeEt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.color_code_et));
        }
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new CommDialogColorPickerBinding((LinearLayout) rootView, colorPickerView, colorShowView, colorCodeEt);
    }
}
