package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

/** The second template text, stored under "string_1" by its input dialog. */
public class CommTemplateString1Feature extends CommTemplateTextFeature {
    public static final String KEY = "string_1";

    public CommTemplateString1Feature(String title, String def) {
        super(KEY, title, def);
    }

    public static String getString(WidgetStyle style, String def) {
        return (String) style.getVal(def, String.class, KEY);
    }
}
