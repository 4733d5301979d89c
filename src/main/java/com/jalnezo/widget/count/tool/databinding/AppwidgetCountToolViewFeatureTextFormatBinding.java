/*
 * Ties the text-format feature's layout to typed fields. inflate builds the layout and hands it to
 * bind, which looks up the title and content TextViews and fails at once if either is absent.
 */
package com.jalnezo.widget.count.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.raccoon.dialogwidget.R;

/** View binding of layout appwidget_count_tool_view_feature_text_format. */
public final class AppwidgetCountToolViewFeatureTextFormatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleTv;
    public final TextView textContent;

    private AppwidgetCountToolViewFeatureTextFormatBinding(LinearLayout rootView, TextView titleTv, TextView textContent) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.textContent = textContent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetCountToolViewFeatureTextFormatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only supplies layout params. The view
        // is added by hand below, and attaching that way needs a non-null parent.
        View root = inflater.inflate(R.layout.appwidget_count_tool_view_feature_text_format, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetCountToolViewFeatureTextFormatBinding bind(View rootView) {
        // findChildViewById searches the root's subtree. A missing id throws a
        // NullPointerException naming the resource, instead of leaving a null field to fail later.
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_tv));
        }
        TextView textContent = ViewBindings.findChildViewById(rootView, R.id.text_content);
        if (textContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_content));
        }
        // The root is cast to LinearLayout, so the layout's top element must be one.
        return new AppwidgetCountToolViewFeatureTextFormatBinding((LinearLayout) rootView, titleTv, textContent);
    }
}
