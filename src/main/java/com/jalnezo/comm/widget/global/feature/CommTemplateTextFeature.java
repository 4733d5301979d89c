package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.function.Function;

import unnamed.WidgetStyle;

/** A template text stored under its key by its input dialog; the editor shows the current one. */
public abstract class CommTemplateTextFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    private final String key;
    private final String title;
    private final String def;

    /**
     * The key picks the style entry for both the button text and the dialog's starting text.
     */
    protected CommTemplateTextFeature(String key, String title, String def) {
        this.key = key;
        this.title = title;
        this.def = def;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(title);
        // Subclasses call this first and then attach their own click listener to the button.
        vb.button.setText((String) style.getVal(def, String.class, key));
    }

    /** The text's input dialog, holding the current text; the subclass adds its buttons. */
    protected CommAlertDialog inputDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true).setTitle(title).showEditText(true);
        // Read from getStyle() each time the dialog opens, so it starts from the latest stored
        // text.
        dialog.getEditText().setText((String) getStyle().getVal(def, String.class, key));
        return dialog;
    }

    /** The input dialog; its confirm button gets the listener made for it. */
    protected void showInputDialog(Function<CommAlertDialog, CommAlertDialog.ClickListener> confirm) {
        CommAlertDialog dialog = inputDialog();
        // confirm is applied only once the dialog exists, since its listener needs that dialog to
        // read the entered text.
        dialog.setFirstBtn(R.string.confirm, confirm.apply(dialog)).show();
    }

    /** The input dialog with cancel and confirm; the confirm button gets the listener made for it. */
    protected void showInputDialog(CommAlertDialog.ClickListener cancel, Function<CommAlertDialog, CommAlertDialog.ClickListener> confirm) {
        CommAlertDialog dialog = inputDialog();
        // Here cancel takes the first button and confirm the second, whereas in the one-button
        // form confirm is first.
        dialog.setFirstBtn(R.string.cancel, cancel).setSecondlyBtn(R.string.confirm, confirm.apply(dialog)).show();
    }
}
