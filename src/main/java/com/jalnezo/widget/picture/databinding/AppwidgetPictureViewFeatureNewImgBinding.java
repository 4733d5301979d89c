/*
 * Binds the picture widget's new-image row: a LinearLayout root with two text views, choose_pic
 * and choose_dir. inflate creates the row from its layout, attaches it to parent only when asked,
 * and hands it to bind, which finds both views and wraps them.
 */
package com.jalnezo.widget.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.raccoon.dialogwidget.R;

/** View binding of layout appwidget_picture_view_feature_new_img. */
public final class AppwidgetPictureViewFeatureNewImgBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView choosePic;
    public final TextView chooseDir;

    private AppwidgetPictureViewFeatureNewImgBinding(LinearLayout rootView, TextView choosePic, TextView chooseDir) {
        this.rootView = rootView;
        this.choosePic = choosePic;
        this.chooseDir = chooseDir;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetPictureViewFeatureNewImgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value the row itself; addView attaches it
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_picture_view_feature_new_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetPictureViewFeatureNewImgBinding bind(View rootView) {
        // Looks below rootView for each id in turn. The first absent one throws
        // NullPointerException with its resource name, so a binding is made only when both views
        // exist.
        TextView choosePic = ViewBindings.findChildViewById(rootView, R.id.choose_pic);
        if (choosePic == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.choose_pic));
        }
        TextView chooseDir = ViewBindings.findChildViewById(rootView, R.id.choose_dir);
        if (chooseDir == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.choose_dir));
        }
        // The cast assumes the layout's root is a LinearLayout.
        return new AppwidgetPictureViewFeatureNewImgBinding((LinearLayout) rootView, choosePic, chooseDir);
    }
}
