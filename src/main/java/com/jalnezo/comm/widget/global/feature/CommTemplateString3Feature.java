package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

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
        vb.button.setOnClickListener(v -> {
            CommAlertDialog dialog = inputDialog();
            dialog.setFirstBtn(R.string.cancel, new DialogClickHandler(9))
                    .setSecondlyBtn(R.string.confirm, new ClickActionHandler(10, this, dialog))
                    .show();
        });
    }

    public static String getString(WidgetStyle style, String def) {
        return (String) style.getVal(def, String.class, KEY);
    }
}
