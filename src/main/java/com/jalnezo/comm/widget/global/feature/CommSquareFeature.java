/*
 * Radio choice between a free and a square widget shape, stored as a boolean under "shape_type".
 * The constructor supplies the default.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/** The widget's shape: free (filling its cells) or square. */
public class CommSquareFeature extends CommRadioFeature {
    public static final String KEY = "shape_type";
    private final boolean def;
    /** Only VIPs may change the shape. */
    public boolean vipOnly;

    public CommSquareFeature(boolean def) {
        this.def = def;
    }

    public static boolean isSquare(WidgetStyle style, boolean def) {
        return (Boolean) style.getVal(def, Boolean.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_square);
        // Buttons are added only while the group is empty, so repeated onInit calls do not
        // duplicate them.
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(R.id.normal_rb, getContext().getText(R.string.design_square_normal));
            addButton(R.id.square_rb, getContext().getText(R.string.design_square_square));
        }
        // The check runs before this call's listener is set. From the second onInit onward, the
        // listener from the previous call is still attached at that point.
        vb.radioGroup.check(isSquare(style, def) ? R.id.square_rb : R.id.normal_rb);
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 2));
    }
}
