/*
 * Edits the number of the tracked parcel. onInit shows the stored number on the button, blank when
 * none is stored, and routes the button's click to a dispatcher. onNumClick opens an input dialog
 * prefilled with the same value. onEditDialogClick trims, checks and stores the typed text.
 * onStyleChange reruns onInit to refresh the label.
 */
package com.jalnezo.widget.express.feature;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ActionDispatcher;
import unnamed.CallbackDispatcher;
import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/** The tracking number of the parcel the widget follows, stored under "express_num". */
public class ExpressNumFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "express_num";

    /** Asks for the tracking number, filled in with the current one. */
    public static void onNumClick(ExpressNumFeature feature, View view) {
        CommAlertDialog dialog = new CommAlertDialog(feature.getContext(), true)
                .setTitle(R.string.design_express_num)
                .showEditText(true)
                .setFirstBtn(R.string.cancel, new CallbackDispatcher(28))
                .setSecondlyBtn(R.string.confirm, new ActionDispatcher(7, feature));
        // The current style is read at click time, so the field starts from the latest stored
        // number.
        dialog.getEditText().setText(getNum(feature.getStyle()));
        dialog.show();
    }

    /** The dialog's cancel button. */
    public static void onDialogClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    /** The dialog's confirm button: stores the typed number; an empty one is refused. */
    public static void onEditDialogClick(ExpressNumFeature feature, CommAlertDialog dialog, TextView view) {
        // The text is trimmed first, so input of only spaces counts as empty. It is refused with a
        // toast, and the dialog stays open.
        String num = dialog.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            feature.toast("请填写单号");
            return;
        }
        dialog.dismiss();
        feature.notifyStyle(KEY, num);
    }

    private static String getNum(WidgetStyle style) {
        // The empty string is the default when nothing is stored, so a new widget shows a blank
        // button.
        return (String) style.getVal("", String.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_express_num);
        vb.button.setOnClickListener(new ViewClickDispatcher(0, this));
        vb.button.setText(getNum(style));
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        onInit(style);
    }
}
