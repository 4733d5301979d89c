/*
 * Edits the clock's date pattern. onInit shows the stored pattern on the button, or "HH:mm" when
 * none is stored, and a click opens an input dialog prefilled with it. The confirm handler tests
 * the text by building a SimpleDateFormat and stores it only if that succeeds. onStyleChange
 * reruns onInit to refresh the label.
 */
package com.jalnezo.widget.clock.feature;

import android.text.TextUtils;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.text.SimpleDateFormat;

import unnamed.ActionDispatcher;
import unnamed.CallbackDispatcher;
import unnamed.WidgetStyle;

/**
 * The pattern the clock's text is drawn with (a SimpleDateFormat pattern such as "HH:mm"), stored
 * under "clock_text_format" from its input dialog.
 */
public class ClockTextFormatFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "clock_text_format";
    private static final String DEF = "HH:mm";

    /** The dialog's cancel button. */
    public static void onDialogClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    /** The dialog's confirm button: stores the typed pattern if it is a valid one. */
    public static void onTextFormatDialogClick(ClockTextFormatFeature feature, CommAlertDialog dialog, TextView view) {
        String format = dialog.getEditText().getText().toString();
        // An empty field is refused with a toast, and the dialog stays open for another try.
        if (TextUtils.isEmpty(format)) {
            feature.toast("请填写格式");
            return;
        }
        // Building the formatter is the whole validity check. An unquoted letter that is not a
        // pattern letter, as in "HH:mm q", throws IllegalArgumentException, so that text is never
        // stored and the dialog stays open.
        try {
            new SimpleDateFormat(format);
        } catch (IllegalArgumentException e) {
            feature.toast("格式错误");
            return;
        }
        feature.notifyStyle(KEY, format);
        dialog.dismiss();
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_clock_text_format);
        vb.button.setText((String) style.getVal(DEF, String.class, KEY));
        vb.button.setOnClickListener(v -> {
            CommAlertDialog dialog = new CommAlertDialog(getContext(), true)
                    .setTitle(R.string.design_clock_text_format)
                    .showEditText(true)
                    .setFirstBtn(R.string.cancel, new CallbackDispatcher(27))
                    .setSecondlyBtn(R.string.confirm, new ActionDispatcher(6, this));
            // The field is prefilled from getStyle() at click time, so it shows the latest stored
            // pattern rather than the one seen by onInit.
            dialog.getEditText().setText((String) getStyle().getVal(DEF, String.class, KEY));
            dialog.show();
        });
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        onInit(style);
    }
}
