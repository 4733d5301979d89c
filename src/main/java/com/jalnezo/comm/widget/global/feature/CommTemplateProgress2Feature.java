package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

/** The third template number (here the right photo's scale in tenths), set by a slider and stored under "progress_2". */
public class CommTemplateProgress2Feature extends CommSeekFeature {
    public static final String KEY = "progress_2";

    /**
     * Takes no flag, unlike the other template sliders.
     */
    public CommTemplateProgress2Feature(String title, int def, int min, int max) {
        super(KEY, title, def, min, max);
    }

    /**
     * Kept in tenths as well: a stored 8 stands for 0.8.
     */
    public static int getScale2(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }
}
