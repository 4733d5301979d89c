package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickActionHandler;
import unnamed.DialogClickHandler;
import unnamed.WidgetStyle;

/** The second template text, stored under "string_1" by its input dialog. */
public class CommTemplateString1Feature extends CommTemplateTextFeature {
    public static final String KEY = "string_1";

    public CommTemplateString1Feature(String title, String def) {
        super(KEY, title, def);
    }

    /** A tap opens the input dialog: cancel closes it, confirm stores a non-empty text. */
    @Override
    public void onInit(WidgetStyle style) {
        super.onInit(style);
        // Cancel is passed first, so it takes the first button and confirm the second.
        vb.button.setOnClickListener(v -> showInputDialog(new DialogClickHandler(8), dialog -> new ClickActionHandler(9, this, dialog)));
    }

    public static String getString(WidgetStyle style, String def) {
        return (String) style.getVal(def, String.class, KEY);
    }
}
