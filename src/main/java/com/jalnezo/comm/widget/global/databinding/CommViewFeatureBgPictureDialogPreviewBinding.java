/*
 * Builds and holds the background-picture preview layout: a FrameLayout root with one ImageView.
 * bind finds the image view, and the binding is only created once that view is found.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.raccoon.dialogwidget.R;

/** View binding of layout comm_view_feature_bg_picture_dialog_preview. */
public final class CommViewFeatureBgPictureDialogPreviewBinding implements ViewBinding {
    /**
     * Top view of the layout, given out by getRoot.
     */
    private final FrameLayout rootView;
    public final ImageView img;

    /**
     * Only bind calls this, always with a non-null img.
     */
    private CommViewFeatureBgPictureDialogPreviewBinding(FrameLayout rootView, ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CommViewFeatureBgPictureDialogPreviewBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the result is detached and the root's layout_ attributes
        // are not turned into params.
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureBgPictureDialogPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root for bind, while parent
        // still shapes the layout params. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.comm_view_feature_bg_picture_dialog_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureBgPictureDialogPreviewBinding bind(View rootView) {
        // If the layout lacks the img id, binding stops with a NullPointerException that names the
        // resource.
        ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
        if (img == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img));
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new CommViewFeatureBgPictureDialogPreviewBinding((FrameLayout) rootView, img);
    }
}
