/*
 * Builds and holds the views of the slider control: a title, a value text and a SeekBar under a
 * LinearLayout root. An AbsVBFeature parameterized with this binding gets it through the
 * reflective call in AbsVBFeature.createView. bind fills the binding only when all three views are
 * found.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.raccoon.dialogwidget.R;

/** View binding of layout comm_view_feature_seek. */
public final class CommViewFeatureSeekBinding implements ViewBinding {
    /**
     * Root view, returned by getRoot.
     */
    private final LinearLayout rootView;
    public final TextView titleTv;
    /**
     * A second text, separate from titleTv, looked up by the value_tv id.
     */
    public final TextView valueTv;
    public final SeekBar seekBar;

    /**
     * Called only by bind, after all three lookups succeed.
     */
    private CommViewFeatureSeekBinding(LinearLayout rootView, TextView titleTv, TextView valueTv, SeekBar seekBar) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.valueTv = valueTv;
        this.seekBar = seekBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Found and invoked by AbsVBFeature.createView through reflection on (LayoutInflater,
     * ViewGroup, boolean), with false for the last argument. Any change to this signature makes
     * that lookup fail.
     */
    public static CommViewFeatureSeekBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root for bind, while parent still
        // lends its layout params. Requesting attachment with a null parent fails at addView.
        View root = inflater.inflate(R.layout.comm_view_feature_seek, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureSeekBinding bind(View rootView) {
        // Lookups go title_tv, value_tv, seek_bar in turn. The first one absent from below
        // rootView throws NullPointerException naming it.
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_tv));
        }
        TextView valueTv = ViewBindings.findChildViewById(rootView, R.id.value_tv);
        if (valueTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.value_tv));
        }
        SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
        if (seekBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.seek_bar));
        }
        // ClassCastException if the layout root is not a LinearLayout.
        return new CommViewFeatureSeekBinding((LinearLayout) rootView, titleTv, valueTv, seekBar);
    }
}
