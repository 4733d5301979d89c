package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

/** The fourth template text, stored under "string_3" by its input dialog. */
public class CommTemplateString3Feature extends CommTemplateTextFeature {
    public static final String KEY = "string_3";

    public CommTemplateString3Feature(String title, String def) {
        super(KEY, title, def);
    }

    public static String getString(WidgetStyle style, String def) {
        return (String) style.getVal(def, String.class, KEY);
    }
}
