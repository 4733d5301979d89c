/*
 * Shows the widget's stored text content under the given title; widget code reads the same value
 * through getTextContent, with def passed to getVal as the fallback.
 */
package com.jalnezo.comm.widget.global.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.WidgetStyle;

/** A text the widget shows, stored under "text_content"; the editor shows the current one. */
public class CommTextContentFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "text_content";
    private final String title;
    private final String def;

    public CommTextContentFeature(String title, String def) {
        this.title = title;
        this.def = def;
    }

    public static String getTextContent(WidgetStyle style, String def) {
        return (String) style.getVal(def, String.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(title);
        // Only the button's label is set here; this row attaches no click listener of its own.
        vb.button.setText(getTextContent(style, def));
    }
}
