package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

/** The first template number (here the photo padding in dp), set by a slider and stored under "progress_0". */
public class CommTemplateProgress0Feature extends CommSeekFeature {
    public static final String KEY = "progress_0";

    /** flag: as the editor pages pass it; the slider is the same either way. */
    public CommTemplateProgress0Feature(String title, int def, int min, int max, boolean flag) {
        super(KEY, title, def, min, max);
    }

    /**
     * The value is in dp as the slider set it; a pixel size still needs the display density.
     */
    public static int getPaddingDp(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }
}
