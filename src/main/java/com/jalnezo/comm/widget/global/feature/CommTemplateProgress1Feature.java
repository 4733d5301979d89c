package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

/** The second template number (here the left photo's scale in tenths), set by a slider and stored under "progress_1". */
public class CommTemplateProgress1Feature extends CommSeekFeature {
    public static final String KEY = "progress_1";

    /** flag: as the editor pages pass it; the slider is the same either way. */
    public CommTemplateProgress1Feature(String title, int def, int min, int max, boolean flag) {
        super(KEY, title, def, min, max);
    }

    /**
     * Kept in tenths, so a stored 15 stands for a scale of 1.5.
     */
    public static int getScale1(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }
}
