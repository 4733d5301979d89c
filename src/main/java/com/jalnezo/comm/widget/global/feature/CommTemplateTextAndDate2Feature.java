package com.jalnezo.comm.widget.global.feature;

import unnamed.ClickActionHandler;
import unnamed.DialogClickHandler;
import unnamed.WidgetStyle;

/** The text of the second text-and-date entry, stored under "template_t_a_d_text_2" by its input dialog. */
public class CommTemplateTextAndDate2Feature extends CommTemplateTextFeature {
    public static final String KEY = "template_t_a_d_text_2";

    public CommTemplateTextAndDate2Feature(String title, String def) {
        super(KEY, title, def);
    }

    /** A tap opens the input dialog: cancel closes it, confirm stores a non-empty text. */
    @Override
    public void onInit(WidgetStyle style) {
        super.onInit(style);
        // Cancel is passed first, so it takes the first button and confirm the second.
        vb.button.setOnClickListener(v -> showInputDialog(new DialogClickHandler(10), dialog -> new ClickActionHandler(11, this, dialog)));
    }

    public static String getText(WidgetStyle style, String def) {
        return (String) style.getVal(def, String.class, KEY);
    }
}
