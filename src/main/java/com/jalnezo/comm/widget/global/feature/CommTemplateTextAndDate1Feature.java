/*
 * Editor row for the first text-and-date entry's text, read by widget code through getText; the
 * base class fills the row, and a tap opens its one-button input dialog.
 */
package com.jalnezo.comm.widget.global.feature;

import unnamed.DialogClickAction;
import unnamed.WidgetStyle;

/** The text of the first text-and-date entry, stored under "template_t_a_d_text_1" by its input dialog. */
public class CommTemplateTextAndDate1Feature extends CommTemplateTextFeature {
    public static final String KEY = "template_t_a_d_text_1";

    public CommTemplateTextAndDate1Feature(String title, String def) {
        super(KEY, title, def);
    }

    public static String getText(WidgetStyle style, String def) {
        return (String) style.getVal(def, String.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        super.onInit(style);
        // The factory gets the dialog it is built for, so the DialogClickAction tagged 9 is bound
        // to that very dialog.
        vb.button.setOnClickListener(v -> showInputDialog(dialog -> new DialogClickAction(9, this, dialog)));
    }
}
