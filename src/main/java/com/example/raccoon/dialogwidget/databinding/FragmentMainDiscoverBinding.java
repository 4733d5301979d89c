/*
 * Inflates fragment_main_discover, whose root is a DiscoverStickyHeaderLayout. It exposes that
 * root, its list and the sticky header text as fields. DiscoverStickyHeaderLayout.setStickyShowing
 * looks up the same sticky_header_tv view by id, so it changes the same view as stickyHeaderTv.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.view.DiscoverStickyHeaderLayout;

/** View binding of layout fragment_main_discover. */
public final class FragmentMainDiscoverBinding implements ViewBinding {
    private final DiscoverStickyHeaderLayout rootView;
    public final DiscoverStickyHeaderLayout stickyHeaderLayout;
    public final RecyclerView discoverRecyclerView;
    public final TextView stickyHeaderTv;

    private FragmentMainDiscoverBinding(DiscoverStickyHeaderLayout rootView) {
        this.rootView = rootView;
        // The root is the sticky header layout itself, so rootView and stickyHeaderLayout refer to
        // one view.
        stickyHeaderLayout = rootView;
        discoverRecyclerView = rootView.findViewById(R.id.discover_recycler_view);
        stickyHeaderTv = rootView.findViewById(R.id.sticky_header_tv);
    }

    @NonNull
    @Override
    public DiscoverStickyHeaderLayout getRoot() {
        return rootView;
    }

    public static FragmentMainDiscoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast requires the layout's root element to be a DiscoverStickyHeaderLayout;
        // inflating it unattached lets the parent supply layout params before the optional
        // addView.
        DiscoverStickyHeaderLayout root = (DiscoverStickyHeaderLayout) inflater.inflate(R.layout.fragment_main_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMainDiscoverBinding(root);
    }
}
