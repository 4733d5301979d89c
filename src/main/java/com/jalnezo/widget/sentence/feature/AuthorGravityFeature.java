package com.jalnezo.widget.sentence.feature;

import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * Where the author line sits: left, centre or right, stored under "author_gravity" as a Gravity
 * value by the radio listener; this shows the current one.
 */
public class AuthorGravityFeature extends CommRadioFeature {
    public static final String KEY = "author_gravity";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_author_gravity);
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(R.id.left, getContext().getString(R.string.gravity_start));
            addButton(R.id.center, getContext().getString(R.string.gravity_center));
            addButton(R.id.right, getContext().getString(R.string.gravity_end));
        }
        // Default right.
        int value = (Integer) style.getVal(Gravity.RIGHT, Integer.class, KEY);
        // Any value other than LEFT or CENTER, including START or END, checks right.
        vb.radioGroup.check(value == Gravity.LEFT ? R.id.left
                : value == Gravity.CENTER ? R.id.center : R.id.right);
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 11));
    }
}
