/*
 * Builds and holds the views of the radio control: a title and a RadioGroup under a LinearLayout
 * root. An AbsVBFeature typed with this binding receives its instance through
 * AbsVBFeature.createView, which reflects on inflate.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.raccoon.dialogwidget.R;

/** View binding of layout comm_view_feature_radio. */
public final class CommViewFeatureRadioBinding implements ViewBinding {
    /**
     * Root view, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final TextView titleTv;
    public final RadioGroup radioGroup;

    /**
     * Private constructor, so only bind creates instances, with both views present.
     */
    private CommViewFeatureRadioBinding(LinearLayout rootView, TextView titleTv, RadioGroup radioGroup) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.radioGroup = radioGroup;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * AbsVBFeature.createView calls this method reflectively, with the parameter types
     * (LayoutInflater, ViewGroup, boolean) and attachToParent false. Keep that signature intact.
     */
    public static CommViewFeatureRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the return value is the layout root and not parent. The
        // addView below does the attaching when asked.
        View root = inflater.inflate(R.layout.comm_view_feature_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureRadioBinding bind(View rootView) {
        // A missing title_tv or radio_group below rootView throws NullPointerException whose
        // message names the resource.
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_tv));
        }
        RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radio_group);
        if (radioGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.radio_group));
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new CommViewFeatureRadioBinding((LinearLayout) rootView, titleTv, radioGroup);
    }
}
