package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.R;

import unnamed.TaskRunnable;

/**
 * The live preview of a widget class in the catalogue: sized to the widget's preview cells once
 * measured, then filled with the widget's item view, built off the main thread.
 */
public class HomeWidgetViewer extends FrameLayout {
    public final Binding binding;

    public HomeWidgetViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this view, so both preview frames are its children.
        LayoutInflater.from(context).inflate(R.layout.view_home_widget_viewer, this, true);
        binding = new Binding(this);
    }

    /**
     * Previews the widget class once this view has its size: TaskRunnable type 3 sizes the
     * preview frame and starts the preview build.
     */
    public void setWidget(Class<?> cls) {
        // Posted, so it runs on the main thread after this view has been attached and measured.
        post(new TaskRunnable(3, this, cls));
    }

    /** Puts the built preview into the frame for its size (called on the main thread). */
    public void setPreview(View preview, int spanX, int spanY) {
        // Only a 2x1 widget uses the 2x1 frame; every other size uses the general one.
        ViewGroup frame = spanX == 2 && spanY == 1 ? binding.wrapWidgetPreview2x1 : binding.wrapWidgetPreview;
        // Both frames are emptied, so a preview left in the other frame from an earlier size never
        // stays beside the new one.
        binding.wrapWidgetPreview.removeAllViews();
        binding.wrapWidgetPreview2x1.removeAllViews();
        frame.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The two preview frames of view_home_widget_viewer. */
    public static final class Binding {
        public final FrameLayout wrapWidgetPreview;
        public final FrameLayout wrapWidgetPreview2x1;

        Binding(View root) {
            wrapWidgetPreview = root.findViewById(R.id.wrap_widget_preview);
            wrapWidgetPreview2x1 = root.findViewById(R.id.wrap_widget_preview_2x1);
        }
    }
}
