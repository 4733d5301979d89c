/*
 * Builds and holds the views of the list control: a title and a RecyclerView under a LinearLayout
 * root. AbsVBFeature.createView inflates it reflectively for features typed with this binding, and
 * bind guarantees both views exist.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.raccoon.dialogwidget.R;

/** View binding of layout comm_view_feature_list. */
public final class CommViewFeatureListBinding implements ViewBinding {
    /**
     * Root view, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final TextView titleTv;
    public final RecyclerView recyclerView;

    /**
     * Only bind constructs this, after finding both children.
     */
    private CommViewFeatureListBinding(LinearLayout rootView, TextView titleTv, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * AbsVBFeature.createView looks this method up by name and by the exact parameter types
     * (LayoutInflater, ViewGroup, boolean), and passes false. Changing that signature breaks every
     * feature built on this binding.
     */
    public static CommViewFeatureListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the returned view is the layout root. The parent only
        // contributes layout params, and attaching happens through addView.
        View root = inflater.inflate(R.layout.comm_view_feature_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureListBinding bind(View rootView) {
        // Each id is searched below rootView. A missing title_tv or recycler_view throws
        // NullPointerException with that resource's name.
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_tv));
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        // ClassCastException if the layout's root is not a LinearLayout.
        return new CommViewFeatureListBinding((LinearLayout) rootView, titleTv, recyclerView);
    }
}
