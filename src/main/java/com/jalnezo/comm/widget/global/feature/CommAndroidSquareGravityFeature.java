/*
 * Builds the three gravity radio buttons once, then checks the one whose gravity equals the stored
 * value. The listener set afterwards handles changes. A stored value that matches none of the
 * three, such as Gravity.START, leaves no button checked.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * Where the widget sits in its cells, as an Android gravity (top-left, centre, bottom-right),
 * stored under "android_square_gravity" by its radio listener; the editor shows the current one.
 */
public class CommAndroidSquareGravityFeature extends CommRadioFeature {
    public static final String KEY = "android_square_gravity";
    /**
     * IDS, GRAVITIES and NAMES are parallel: index i ties a button id to its gravity and its
     * label. They must keep the same length and order.
     */
    private static final int[] IDS = {R.id.android_top_let_rb, R.id.android_center_rb, R.id.android_bottom_right_rb};
    private static final int[] GRAVITIES = {Gravity.LEFT | Gravity.TOP, Gravity.CENTER, Gravity.RIGHT | Gravity.BOTTOM};
    private static final int[] NAMES = {R.string.gravity_start, R.string.gravity_center, R.string.gravity_end};
    private final int def;

    public CommAndroidSquareGravityFeature(int def) {
        this.def = def;
    }

    public static int getGravity(WidgetStyle style, int def) {
        // The cast expects an Integer under KEY; def is the fallback handed to getVal.
        return (Integer) style.getVal(def, Integer.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_square_gravity);
        // Buttons are added only while the group is empty, so a repeated onInit does not add them
        // twice.
        if (vb.radioGroup.getChildCount() == 0) {
            for (int i = 0; i < IDS.length; i++) {
                addButton(IDS[i], getContext().getText(NAMES[i]));
            }
        }
        int gravity = getGravity(style, def);
        for (int i = 0; i < IDS.length; i++) {
            // The comparison is an exact int match: a stored 17 (Gravity.CENTER) checks index 1,
            // but LEFT alone, without TOP, matches nothing.
            if (GRAVITIES[i] == gravity) {
                vb.radioGroup.check(IDS[i]);
            }
        }
        // Attached after the check, so marking the stored option is not reported to the listener.
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 1));
    }
}
