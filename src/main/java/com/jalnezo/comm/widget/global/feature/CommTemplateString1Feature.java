package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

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
        vb.button.setOnClickListener(v -> {
            CommAlertDialog dialog = inputDialog();
            dialog.setFirstBtn(R.string.cancel, new DialogClickHandler(8))
                    .setSecondlyBtn(R.string.confirm, new ClickActionHandler(9, this, dialog))
                    .show();
        });
    }

    public static String getString(WidgetStyle style, String def) {
        return (String) style.getVal(def, String.class, KEY);
    }
}
