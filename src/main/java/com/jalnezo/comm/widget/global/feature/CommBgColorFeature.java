/*
 * Lets the user pick the widget's background colour. The button shows the stored colour, or white
 * when none is set, and opens a colour picker. setBgColor stores a colour under "bg_color" through
 * notifyStyle.
 */
package com.jalnezo.comm.widget.global.feature;

import android.graphics.Color;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.ColorPickerDialog;
import unnamed.TaggedCallback;
import unnamed.WidgetStyle;

/** The widget's background colour. */
public class CommBgColorFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "bg_color";

    public static int getColor(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }

    public void setBgColor(int color) {
        notifyStyle(KEY, color);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_bg_color);
        vb.button.setBackgroundColor(getColor(style, Color.WHITE));
        // The picker starts from getStyle() read at click time, not from the style onInit was
        // given, so it opens on the latest stored colour.
        vb.button.setOnClickListener(v -> new ColorPickerDialog(getContext(), getColor(getStyle(), Color.WHITE),
                new TaggedCallback(19, new ColorPick(this))).show());
    }

    /**
     * The custom-colour request: the colour picker opened for
     * it sets the widget's background colour on feature.
     */
    public static final class ColorPick {
        public final CommBgColorFeature feature;

        public ColorPick(CommBgColorFeature feature) {
            this.feature = feature;
        }
    }
}
