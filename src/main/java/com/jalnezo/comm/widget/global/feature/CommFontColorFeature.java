/*
 * Lets the user pick the text colour. The button is painted with the stored colour, or white when
 * none is set, and opens a colour picker. setFontColor stores the chosen colour under "font_color"
 * through notifyStyle.
 */
package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.ColorPickerDialog;
import unnamed.TaggedCallback;
import unnamed.WidgetStyle;

/** The widget's text colour. */
public class CommFontColorFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "font_color";

    public static int getColor(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }

    public void setFontColor(int color) {
        notifyStyle(KEY, color);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_font_color);
        vb.button.setBackgroundColor(getColor(style, Color.WHITE));
        // The starting colour is read again from getStyle() at click time, so a colour stored
        // since onInit is the one the picker opens on.
        vb.button.setOnClickListener(v -> new ColorPickerDialog(getContext(), getColor(getStyle(), Color.WHITE),
                new TaggedCallback(22, this)).show());
    }

    /**
     * The custom-colour request: the colour picker opened for
     * it sets the text colour on feature.
     */
    public static final class ColorPick {
        public final CommFontColorFeature feature;

        public ColorPick(CommFontColorFeature feature) {
            this.feature = feature;
        }
    }
}
