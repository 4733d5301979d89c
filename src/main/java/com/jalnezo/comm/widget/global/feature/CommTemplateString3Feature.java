package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickActionHandler;
import unnamed.DialogClickHandler;
import unnamed.WidgetStyle;

/** The fourth template text, stored under "string_3" by its input dialog. */
public class CommTemplateString3Feature extends CommTemplateTextFeature {
    public static final String KEY = "string_3";

    public CommTemplateString3Feature(String title, String def) {
        super(KEY, title, def);
    }

    /** A tap opens the input dialog: cancel closes it, confirm stores a non-empty text. */
    @Override
    public void onInit(WidgetStyle style) {
        super.onInit(style);
        // Cancel is passed first, so it takes the first button and confirm the second.
        vb.button.setOnClickListener(v -> showInputDialog(new DialogClickHandler(9), dialog -> new ClickActionHandler(10, this, dialog)));
    }

    public static String getString(WidgetStyle style, String def) {
        return (String) style.getVal(def, String.class, KEY);
    }
}
