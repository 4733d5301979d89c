/*
 * Builds and holds the views of the picture control: a title, a button and two inner
 * LinearLayouts, all under a LinearLayout root. AbsVBFeature.createView creates it reflectively
 * for picture features. bind checks the four views in field order and stops at the first one
 * missing, so a built binding holds all four.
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

/** View binding of layout comm_view_feature_picture. */
public final class CommViewFeaturePictureBinding implements ViewBinding {
    /**
     * Root view, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final TextView titleTv;
    public final Button button;
    /**
     * A container inside the root, found by the picture_layout id.
     */
    public final LinearLayout pictureLayout;
    /**
     * A container inside the root, found by the asset_layout id.
     */
    public final LinearLayout assetLayout;

    /**
     * Private: bind is the only caller, and it passes four views it has found.
     */
    private CommViewFeaturePictureBinding(LinearLayout rootView, TextView titleTv, Button button, LinearLayout pictureLayout, LinearLayout assetLayout) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.button = button;
        this.pictureLayout = pictureLayout;
        this.assetLayout = assetLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This exact signature is what AbsVBFeature.createView finds by reflection, called with
     * attachToParent false. A changed signature surfaces there as IllegalStateException.
     */
    public static CommViewFeaturePictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's root, which bind needs. Inflating with true
        // would return parent. A non-null parent is required only when attachToParent is true.
        View root = inflater.inflate(R.layout.comm_view_feature_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeaturePictureBinding bind(View rootView) {
        // If, for example, both title_tv and button were missing, only title_tv would be reported,
        // since the lookups stop at the first missing view.
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_tv));
        }
        Button button = ViewBindings.findChildViewById(rootView, R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        LinearLayout pictureLayout = ViewBindings.findChildViewById(rootView, R.id.picture_layout);
        if (pictureLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.picture_layout));
        }
        // The last lookup. Its failure, like the others, throws NullPointerException naming the
        // resource.
        LinearLayout assetLayout = ViewBindings.findChildViewById(rootView, R.id.asset_layout);
        if (assetLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.asset_layout));
        }
        // The root must be a LinearLayout, or this cast throws.
        return new CommViewFeaturePictureBinding((LinearLayout) rootView, titleTv, button, pictureLayout, assetLayout);
    }
}
