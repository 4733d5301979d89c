/*
 * Keeps typed references to the root of an inflated layout and seven of its descendant views, so
 * callers reach each one through a final field instead of searching the tree. The inflate
 * overloads build the tree from a layout resource and pass its root to bind. bind searches for
 * each child ID in turn and builds the binding only if all seven are found; otherwise it throws,
 * naming the first ID that was missing.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.HomeWidgetViewer;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentMainHomeItemWidgetPreivewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming root to RelativeLayout only after all seven
     * lookups succeed, so a root of another class fails there with ClassCastException.
     */
    private final RelativeLayout rootView;

    public final Button clickLayout;

    public final TextView miniSdkUnsupport;

    public final ImageView newMark;

    public final ImageView shape;

    public final TextView widgetName;

    public final HomeWidgetViewer widgetViewer;

    public final MaterialCardView widgetWrapWrap;

    /**
     * Private, so instances come only from bind, which has checked every argument for null before
     * calling it.
     */
    private FragmentMainHomeItemWidgetPreivewBinding(RelativeLayout rootView, Button clickLayout,
            TextView miniSdkUnsupport, ImageView newMark, ImageView shape, TextView widgetName,
            HomeWidgetViewer widgetViewer, MaterialCardView widgetWrapWrap) {
        this.rootView = rootView;
        this.clickLayout = clickLayout;
        this.miniSdkUnsupport = miniSdkUnsupport;
        this.newMark = newMark;
        this.shape = shape;
        this.widgetName = widgetName;
        this.widgetViewer = widgetViewer;
        this.widgetWrapWrap = widgetWrapWrap;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentMainHomeItemWidgetPreivewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the layout root itself, and parent, when
     * given, only supplies LayoutParams. Attaching is done by addView afterwards, which throws
     * NullPointerException if attachToParent is true and parent is null.
     */
    public static FragmentMainHomeItemWidgetPreivewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_home_item_widget_preivew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainHomeItemWidgetPreivewBinding bind(View rootView) {
        // id holds the ID of the lookup in progress, so when a search returns null and the nested
        // ifs fall through to the throw, it names exactly the missing view.
        int id;
        id = R.id.click_layout;
        Button clickLayout = (Button) ViewBindings.findChildViewById(rootView, R.id.click_layout);
        if (clickLayout != null) {
            id = R.id.mini_sdk_unsupport;
            TextView miniSdkUnsupport = (TextView) ViewBindings.findChildViewById(rootView, R.id.mini_sdk_unsupport);
            if (miniSdkUnsupport != null) {
                id = R.id.new_mark;
                ImageView newMark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.new_mark);
                if (newMark != null) {
                    id = R.id.shape;
                    ImageView shape = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shape);
                    if (shape != null) {
                        id = R.id.widget_name;
                        TextView widgetName = (TextView) ViewBindings.findChildViewById(rootView, R.id.widget_name);
                        if (widgetName != null) {
                            id = R.id.widget_viewer;
                            // HomeWidgetViewer comes from this app's view package. If a view with
                            // this ID exists but is another class, the cast throws
                            // ClassCastException instead of the missing-view error.
                            HomeWidgetViewer widgetViewer = (HomeWidgetViewer) ViewBindings.findChildViewById(rootView, R.id.widget_viewer);
                            if (widgetViewer != null) {
                                id = R.id.widget_wrap_wrap;
                                MaterialCardView widgetWrapWrap = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.widget_wrap_wrap);
                                if (widgetWrapWrap != null) {
                                    return new FragmentMainHomeItemWidgetPreivewBinding((RelativeLayout) rootView, clickLayout, miniSdkUnsupport, newMark, shape, widgetName, widgetViewer, widgetWrapWrap);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the "package:type/entry" form, so a missing new_mark yields a
        // message ending in ":id/new_mark".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
