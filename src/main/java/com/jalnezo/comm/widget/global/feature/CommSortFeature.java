/*
 * Ascending/descending radio choice stored as a boolean under "comm_sort". The default comes from
 * the constructor.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/** The list order, ascending (true) or descending (false), stored under "comm_sort". */
public class CommSortFeature extends CommRadioFeature {
    public static final String KEY = "comm_sort";
    private final boolean def;

    public CommSortFeature(boolean def) {
        this.def = def;
    }

    public static boolean isAsc(WidgetStyle style, boolean def) {
        return (Boolean) style.getVal(def, Boolean.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        // The buttons carry no tags. isAsc true checks R.id.asc; otherwise R.id.desc is checked.
        showOptions(getContext().getString(R.string.design_sort),
                new int[]{R.id.asc, R.id.desc},
                new int[]{R.string.sort_asc, R.string.sort_desc}, null,
                isAsc(style, def) ? R.id.asc : R.id.desc);
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 3));
    }
}
