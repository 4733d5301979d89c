package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

/** The text of the second text-and-date entry, stored under "template_t_a_d_text_2" by its input dialog. */
public class CommTemplateTextAndDate2Feature extends CommTemplateTextFeature {
    public static final String KEY = "template_t_a_d_text_2";

    public CommTemplateTextAndDate2Feature(String title, String def) {
        super(KEY, title, def);
    }

    public static String getText(WidgetStyle style, String def) {
        return (String) style.getVal(def, String.class, KEY);
    }
}
