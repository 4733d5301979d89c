/*
 * Gives typed access to the title and the two radio groups of the sort feature layout, one group
 * for the sort field and one for the direction. inflate builds the view tree and passes its root
 * to bind, which finds each required child by id and fails fast when one is missing, so a
 * constructed binding always holds all three views.
 */
package com.jalnezo.widget.time.databinding;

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

/** View binding of layout appwidget_time_view_feature_list_time_sort. */
public final class AppwidgetTimeViewFeatureListTimeSortBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleTv;
    public final RadioGroup fieldGroup;
    public final RadioGroup orderGroup;

    private AppwidgetTimeViewFeatureListTimeSortBinding(LinearLayout rootView, TextView titleTv, RadioGroup fieldGroup, RadioGroup orderGroup) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.fieldGroup = fieldGroup;
        this.orderGroup = orderGroup;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetTimeViewFeatureListTimeSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated layout root as the return value, so bind searches that
        // root; attaching happens afterwards and only when requested.
        View root = inflater.inflate(R.layout.appwidget_time_view_feature_list_time_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetTimeViewFeatureListTimeSortBinding bind(View rootView) {
        // findChildViewById searches only the children of rootView; a missing view throws a
        // NullPointerException naming the resource of the absent id.
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_tv));
        }
        RadioGroup fieldGroup = ViewBindings.findChildViewById(rootView, R.id.field_group);
        if (fieldGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.field_group));
        }
        RadioGroup orderGroup = ViewBindings.findChildViewById(rootView, R.id.order_group);
        if (orderGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.order_group));
        }
        // The cast requires the layout's top element to be a LinearLayout.
        return new AppwidgetTimeViewFeatureListTimeSortBinding((LinearLayout) rootView, titleTv, fieldGroup, orderGroup);
    }
}
