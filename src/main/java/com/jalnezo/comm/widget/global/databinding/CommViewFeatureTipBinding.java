/*
 * Builds and holds the tip layout, whose whole content is a single TextView root. No child views
 * are looked up.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.raccoon.dialogwidget.R;

/** View binding of layout comm_view_feature_tip. */
public final class CommViewFeatureTipBinding implements ViewBinding {
    /**
     * The layout's only view, returned by getRoot.
     */
    private final TextView rootView;

    private CommViewFeatureTipBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * AbsVBFeature.createView invokes this method reflectively by its exact parameter types, with
     * false. Inflating detached returns the TextView itself and not parent.
     */
    public static CommViewFeatureTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comm_view_feature_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No ids are checked. The cast is the only check, and it throws ClassCastException if rootView
     * is not a TextView.
     */
    public static CommViewFeatureTipBinding bind(View rootView) {
        return new CommViewFeatureTipBinding((TextView) rootView);
    }
}
