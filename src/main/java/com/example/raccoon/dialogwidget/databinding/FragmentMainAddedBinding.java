/*
 * Inflates fragment_main_added and looks up three views once: the widget count text, the widget
 * list and the add-widget area. Callers then reach them as fields.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding of layout fragment_main_added ("my widgets"). */
public final class FragmentMainAddedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView myWidgetCountNumTv;
    public final RecyclerView widgetRecyclerView;
    public final View addWidgetLayout;

    private FragmentMainAddedBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches under the root; an id missing from the layout leaves its field
        // null.
        myWidgetCountNumTv = rootView.findViewById(R.id.my_widget_count_num_tv);
        widgetRecyclerView = rootView.findViewById(R.id.widget_recycler_view);
        addWidgetLayout = rootView.findViewById(R.id.add_widget_layout);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMainAddedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only lends layout params; the view is added by hand
        // below when attachToParent is true.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_main_added, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMainAddedBinding(root);
    }
}
