/*
 * Builds and holds the views of the button control row: a title text and a button under a
 * LinearLayout root. Editor features built on AbsVBFeature<CommViewFeatureButtonBinding> get their
 * instance from this inflate, through AbsVBFeature.createView.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.raccoon.dialogwidget.R;

/** View binding of layout comm_view_feature_button. */
public final class CommViewFeatureButtonBinding implements ViewBinding {
    /**
     * Root view, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final TextView titleTv;
    public final Button button;

    /**
     * Private: instances come only from bind, after both views are found.
     */
    private CommViewFeatureButtonBinding(LinearLayout rootView, TextView titleTv, Button button) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.button = button;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * AbsVBFeature.createView finds this method by reflection with exactly (LayoutInflater,
     * ViewGroup, boolean) and calls it with attachToParent false. Renaming it or changing its
     * parameters makes createView throw IllegalStateException.
     */
    public static CommViewFeatureButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the layout's root and not the parent. Any
        // attaching is done by the addView below.
        View root = inflater.inflate(R.layout.comm_view_feature_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureButtonBinding bind(View rootView) {
        // Lookups run in field order. The first id not found below rootView throws
        // NullPointerException carrying its resource name.
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_tv));
        }
        Button button = ViewBindings.findChildViewById(rootView, R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        // A root that is not a LinearLayout fails here with ClassCastException.
        return new CommViewFeatureButtonBinding((LinearLayout) rootView, titleTv, button);
    }
}
