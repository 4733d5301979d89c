/*
 * Offers three alignment radio buttons, checks the one matching the stored gravity, and hands
 * changes to a RadioSettingsListener tagged 3 built on this feature.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.Gravity;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/** How the text is aligned (Gravity.LEFT, CENTER or RIGHT), stored under "text_gravity". */
public class CommTextGravityFeature extends CommRadioFeature {
    public static final String KEY = "text_gravity";
    /**
     * IDS and GRAVITIES are parallel: index i's radio button stands for index i's gravity, so both
     * must keep the same length and order.
     */
    private static final int[] IDS = {R.id.text_gravity_left, R.id.text_gravity_center, R.id.text_gravity_right};
    private static final int[] GRAVITIES = {Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT};
    private final int def;

    public CommTextGravityFeature(int def) {
        this.def = def;
    }

    public static int getGravity(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        int gravity = getGravity(style, def);
        // A stored value matching none of the three leaves the left button checked; a stored
        // Gravity.CENTER matches index 1 and checks the centre button.
        int checked = IDS[0];
        for (int i = 0; i < IDS.length; i++) {
            if (GRAVITIES[i] == gravity) {
                checked = IDS[i];
            }
        }
        showOptions(getContext().getString(R.string.design_text_gravity), IDS,
                new int[]{R.string.gravity_start, R.string.gravity_center, R.string.gravity_end}, null, checked);
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 3));
    }
}
