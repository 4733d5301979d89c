package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.AppExecutors;
import unnamed.WidgetInfo;
import unnamed.WidgetPreviewTask;

/**
 * The live preview of a widget class in the catalogue: sized to the widget's preview cells once
 * measured, then filled with the widget's item view, built off the main thread.
 */
public class HomeWidgetViewer extends FrameLayout {
    public final Binding binding;

    public HomeWidgetViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_widget_viewer, this, true);
        binding = new Binding(this);
    }

    /** Previews the widget class once this view has its size. */
    public void setWidget(Class<?> cls) {
        post(() -> showPreview(cls));
    }

    /**
     * Sizes the preview frame for cls (TaskRunnable type 3) and starts the preview build. The cell
     * is the smaller of width per column and height per row; a 2x1 widget gets 95% of it and a
     * frame of its own that wraps its height.
     */
    public void showPreview(Class<?> cls) {
        WidgetInfo widgetInfo = AppWidgetCenter.get().getWidgetInfo(cls);
        int spanX = widgetInfo.spanX;
        int spanY = widgetInfo.spanY;
        int cellWidth = getMeasuredWidth() / spanX;
        int min = Math.min(cellWidth, getMeasuredHeight() / spanY);
        if (spanX == 4) {
            min = Math.min(min, cellWidth);
        } else if (spanX == 2 && spanY == 1) {
            min = (int) (min * 0.95f);
        }
        if (spanX == 2 && spanY == 1) {
            ViewGroup.LayoutParams layoutParams = binding.wrapWidgetPreview2x1.getLayoutParams();
            layoutParams.width = min * spanX;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.wrapWidgetPreview2x1.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = binding.wrapWidgetPreview.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.wrapWidgetPreview.setLayoutParams(layoutParams);
        }
        AppExecutors.INSTANCE.executor.execute(new WidgetPreviewTask(this, cls, spanX, spanY));
    }

    /** Puts the built preview into the frame for its size (called on the main thread). */
    public void setPreview(View preview, int spanX, int spanY) {
        ViewGroup frame = spanX == 2 && spanY == 1 ? binding.wrapWidgetPreview2x1 : binding.wrapWidgetPreview;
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
