/*
 * Lets the editor show and change the stopwatch icon colour. onInit paints the button with the
 * stored colour, or white when none is stored, and a click opens a ColorPickerDialog seeded with
 * that colour. applyColor passes a chosen colour to notifyStyle under KEY, and onStyleChange
 * reruns onInit so the swatch is repainted.
 */
package com.jalnezo.widget.chronometer.feature;

import android.graphics.Color;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.ColorPickerDialog;
import unnamed.TaggedCallback;
import unnamed.WidgetStyle;

/** The colour of the stopwatch's icons, stored under "icon_color" by its colour picker. */
public class IconColorFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "icon_color";

    /** Stores the picked colour. */
    public static void applyColor(IconColorFeature feature, int color) {
        feature.notifyStyle(KEY, color);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_icon_color);
        vb.button.setBackgroundColor((Integer) style.getVal(Color.WHITE, Integer.class, KEY));
        // The colour is read from getStyle() at click time, not from the style onInit received, so
        // the picker opens on the latest value.
        vb.button.setOnClickListener(v -> new ColorPickerDialog(getContext(), (Integer) getStyle().getVal(Color.WHITE, Integer.class, KEY),
                new TaggedCallback(0, this)).show());
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        onInit(style);
    }
}
