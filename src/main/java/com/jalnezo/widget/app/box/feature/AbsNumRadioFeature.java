package com.jalnezo.widget.app.box.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;

/**
 * A count from 1 to radioIds.length picked with one radio button per number and stored under its
 * key; the radio listener stores the 1-based position of the checked button (3 when none).
 */
public abstract class AbsNumRadioFeature extends CommRadioFeature {
    /** The buttons' ids, in the order of the numbers 1, 2, 3 ... */
    protected final int[] radioIds;
    private final String key;
    private final int title;

    protected AbsNumRadioFeature(String key, int title, int count) {
        this.key = key;
        this.title = title;
        radioIds = new int[count];
        for (int i = 0; i < count; i++) {
            // Ids are generated per instance, so each feature's buttons get distinct ids.
            radioIds[i] = View.generateViewId();
        }
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(title);
        // Buttons are added only on the first onInit; later calls reuse them.
        if (vb.radioGroup.getChildCount() == 0) {
            for (int i = 0; i < radioIds.length; i++) {
                addButton(radioIds[i], String.valueOf(i + 1));
            }
        }
        // Defaults to 3. The stored number must be 1 to radioIds.length, since it indexes
        // radioIds[num - 1].
        int num = (Integer) style.getVal(3, Integer.class, key);
        // For example, 2 checks the second button.
        vb.radioGroup.check(radioIds[num - 1]);
    }
}
