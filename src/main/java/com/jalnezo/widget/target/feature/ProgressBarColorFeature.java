package com.jalnezo.widget.target.feature;

import android.view.View;
import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;

import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/**
 * The colour of the target widget's progress bar, one of COLORS (the widget has a bar per colour:
 * blue_progress_bar, grey_progress_bar, ...), stored under "progress_bar_color" by onColorClick
 * from the tapped button's tag; this shows the current one.
 */
public class ProgressBarColorFeature extends AbsVBFeature<CommViewFeatureRadioBinding> {
    public static final String KEY = "progress_bar_color";
    /**
     * Tags follow this order, and the first entry is the default colour when none is stored.
     */
    public static final String[] COLORS = {"blue", "grey", "red", "teal", "white"};
    /**
     * Parallel to COLORS: same length and order, so LABELS[i] names COLORS[i].
     */
    private static final int[] LABELS = {R.string.color_blue, R.string.color_grey, R.string.color_red,
            R.string.color_teal, R.string.color_white};

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_progress_color);
        // Buttons are built only once; later onInit calls just re-check the stored colour instead
        // of adding duplicates.
        if (vb.radioGroup.getChildCount() == 0) {
            for (int i = 0; i < COLORS.length; i++) {
                RadioButton button = new RadioButton(getContext());
                button.setId(View.generateViewId());
                button.setTag(COLORS[i]);
                button.setText(LABELS[i]);
                button.setOnClickListener(new ViewClickDispatcher(18, this));
                vb.radioGroup.addView(button);
            }
        }
        String color = (String) style.getVal(COLORS[0], String.class, KEY);
        // The lookup works only for values that are COLORS entries, since only those are tags.
        vb.radioGroup.check(vb.radioGroup.findViewWithTag(color).getId());
    }

    /** A tap on a colour button: stores its colour. */
    public static void onColorClick(ProgressBarColorFeature feature, View view) {
        // The tag is one of COLORS, so only those strings reach the stored style.
        feature.notifyStyle(KEY, view.getTag());
    }
}
