/*
 * Builds and holds the views of the on/off control: a title and a SwitchCompat under a
 * LinearLayout root. Features typed with this binding get it from AbsVBFeature.createView, which
 * calls inflate reflectively. A built binding always holds both views.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.raccoon.dialogwidget.R;

/** View binding of layout comm_view_feature_switch. */
public final class CommViewFeatureSwitchBinding implements ViewBinding {
    /**
     * Root view, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final TextView titleTv;
    public final SwitchCompat switchView;

    /**
     * Only bind constructs this, once both views have been found.
     */
    private CommViewFeatureSwitchBinding(LinearLayout rootView, TextView titleTv, SwitchCompat switchView) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.switchView = switchView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * AbsVBFeature.createView depends on this exact name and on the parameter list
     * (LayoutInflater, ViewGroup, boolean), and calls it with attachToParent false.
     */
    public static CommViewFeatureSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the layout root. When attachToParent is true, the
        // non-null parent receives it through addView.
        View root = inflater.inflate(R.layout.comm_view_feature_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureSwitchBinding bind(View rootView) {
        // A missing title_tv or switch_view below rootView throws NullPointerException carrying
        // the resource name.
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_tv));
        }
        SwitchCompat switchView = ViewBindings.findChildViewById(rootView, R.id.switch_view);
        if (switchView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switch_view));
        }
        // The layout's root must be a LinearLayout for this cast to succeed.
        return new CommViewFeatureSwitchBinding((LinearLayout) rootView, titleTv, switchView);
    }
}
