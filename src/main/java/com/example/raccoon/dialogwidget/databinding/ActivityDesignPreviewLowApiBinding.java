/*
 * Wraps layout activity_design_preview_low_api. Its root element is itself the preview
 * FrameLayout, so getRoot and previewLayout return the same view.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding of layout activity_design_preview_low_api: the frame the editor's preview is drawn in. */
public final class ActivityDesignPreviewLowApiBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout previewLayout;

    private ActivityDesignPreviewLowApiBinding(FrameLayout rootView, FrameLayout previewLayout) {
        this.rootView = rootView;
        this.previewLayout = previewLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityDesignPreviewLowApiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; when
        // attachToParent is true the view is added afterwards.
        View root = inflater.inflate(R.layout.activity_design_preview_low_api, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDesignPreviewLowApiBinding bind(View rootView) {
        // Both fields get the same view, because the layout's root is the preview frame; a root of
        // any other type fails the cast.
        return new ActivityDesignPreviewLowApiBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
