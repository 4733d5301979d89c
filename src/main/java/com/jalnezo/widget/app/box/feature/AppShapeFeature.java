package com.jalnezo.widget.app.box.feature;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * The shape the app icons are cut to: "origin" (as the app draws it), "circle" or "r_rect"
 * (rounded square), stored under "app_shape" when a button is checked.
 */
public class AppShapeFeature extends CommRadioFeature {
    public static final String KEY = "app_shape";
    private static final String[] SHAPES = {"origin", "circle", "r_rect"};
    private static final int[] NAMES = {R.string.design_app_shape_origin, R.string.design_app_shape_circle, R.string.design_app_shape_r_rect};
    /**
     * Per-instance ids, in the order of SHAPES and NAMES.
     */
    private final int[] ids = {View.generateViewId(), View.generateViewId(), View.generateViewId()};

    /** Stores the shape of the checked button; an unknown id stores nothing. */
    public static void handleChecked(AppShapeFeature feature, int id) {
        for (int i = 0; i < feature.ids.length; i++) {
            // The ids are distinct, so at most one shape is stored.
            if (feature.ids[i] == id) {
                feature.notifyStyle(KEY, SHAPES[i]);
            }
        }
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_app_shape);
        if (vb.radioGroup.getChildCount() == 0) {
            for (int i = 0; i < ids.length; i++) {
                addButton(ids[i], getContext().getText(NAMES[i]));
            }
        }
        // Defaults to "origin" (SHAPES[0]). An unknown stored shape leaves no button checked.
        String shape = (String) style.getVal(SHAPES[0], String.class, KEY);
        for (int i = 0; i < SHAPES.length; i++) {
            if (SHAPES[i].equals(shape)) {
                vb.radioGroup.check(ids[i]);
            }
        }
        // Set after the check, so the first onInit stores nothing.
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 4));
    }
}
