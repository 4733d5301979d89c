/*
 * Radio choice of start, centre or end for where a square widget sits. The chosen Gravity constant
 * is stored under "square_gravity". Unlike the other radio features, this one rebuilds its buttons
 * on every onInit. Each button carries its gravity as a tag, and the tag of the checked button is
 * what gets stored.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.Gravity;
import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;

import unnamed.WidgetStyle;

/** Where a square widget sits in its cells. */
public class CommSquareGravityFeature extends AbsVBFeature<CommViewFeatureRadioBinding> {
    public static final String KEY = "square_gravity";
    /**
     * GRAVITIES and NAMES are parallel arrays: index i gives a gravity and its label.
     */
    private static final int[] GRAVITIES = {Gravity.START | Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.END | Gravity.CENTER_VERTICAL};
    private static final int[] NAMES = {R.string.gravity_start, R.string.gravity_center, R.string.gravity_end};
    private final int def;

    public CommSquareGravityFeature() {
        this(null);
    }

    /** def: the default gravity, or null for centred. */
    public CommSquareGravityFeature(Integer def) {
        this.def = def == null ? Gravity.CENTER : def;
    }

    public static int getGravity(WidgetStyle style) {
        // This static reader always defaults to CENTER, whatever def the instance was built with.
        return (Integer) style.getVal(Gravity.CENTER, Integer.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_square_gravity);
        int gravity = (Integer) style.getVal(def, Integer.class, KEY);
        // The listener is detached first, so removing and re-checking buttons does not write a
        // value back.
        vb.radioGroup.setOnCheckedChangeListener(null);
        vb.radioGroup.removeAllViews();
        for (int i = 0; i < GRAVITIES.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setText(NAMES[i]);
            // The tag is the Integer gravity that gets stored. The buttons get no explicit ids;
            // RadioGroup assigns ids to children added without one.
            button.setTag(GRAVITIES[i]);
            vb.radioGroup.addView(button);
            // The gravity is compared with ==. A stored gravity that is not in GRAVITIES leaves
            // every button unchecked.
            button.setChecked(GRAVITIES[i] == gravity);
        }
        // Looks up the checked button by its id and stores its tag. For example, choosing the last
        // button stores END | CENTER_VERTICAL.
        vb.radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                notifyStyle(KEY, group.findViewById(checkedId).getTag()));
    }
}
