/*
 * Editor row for the third template text: the base class sets the title and current text, and this
 * class adds a single-button input dialog whose confirm listener is a DialogClickAction tagged 8.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.DialogClickAction;
import unnamed.WidgetStyle;

/** The third template text, stored under "string_2" by its input dialog. */
public class CommTemplateString2Feature extends CommTemplateTextFeature {
    public static final String KEY = "string_2";

    public CommTemplateString2Feature(String title, String def) {
        super(KEY, title, def);
    }

    public static String getString(WidgetStyle style, String def) {
        return (String) style.getVal(def, String.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        super.onInit(style);
        vb.button.setOnClickListener(v -> showInputDialog(dialog -> new DialogClickAction(8, this, dialog)));
    }
}
