package com.jalnezo.widget.todo.feature;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener2;

/**
 * Whether a to-do widget deletes finished to-dos the next day, stored under "auto_delete_todo"
 * by setAutoDelete; this shows the current choice. kind: the radio listener's branch.
 */
public abstract class AbsAutoDeleteTodoFeature extends CommRadioFeature {
    public static final String KEY = "auto_delete_todo";
    public final int offId = View.generateViewId();
    public final int onId = View.generateViewId();
    /**
     * Passed to the listener unchanged.
     */
    private final int kind;

    protected AbsAutoDeleteTodoFeature(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_auto_delete_todo);
        // The buttons are added only once; later calls just re-check the stored choice.
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(offId, getContext().getText(R.string.auto_delete_off));
            addButton(onId, getContext().getText(R.string.auto_delete_on));
        }
        // Off is the default when nothing is stored.
        vb.radioGroup.check((Boolean) style.getVal(false, Boolean.class, KEY) ? onId : offId);
        // Attached after check, so the first call's check stores nothing.
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener2(this, style, kind));
    }

    /**
     * The radio listener's change: off is stored at once; on asks first, and a cancel shows the
     * style's choice again (onInit with the style the controls were shown from).
     */
    protected static void setAutoDelete(AbsAutoDeleteTodoFeature feature, WidgetStyle style, int checkedId) {
        if (checkedId == feature.offId) {
            feature.notifyStyle(KEY, false);
        } else if (checkedId == feature.onId) {
            // Nothing is stored until confirm, so turning the option on always passes through this
            // tip.
            new CommAlertDialog(feature.getContext(), false)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.auto_delete_todo_tip)
                    .setFirstBtn(R.string.cancel, (dialog, view) -> {
                        dialog.dismiss();
                        // Puts the buttons back to the stored choice, which is off unless on was
                        // already stored.
                        feature.onInit(style);
                    })
                    .setSecondlyBtn(R.string.confirm, (dialog, view) -> {
                        dialog.dismiss();
                        feature.notifyStyle(KEY, true);
                    })
                    .show();
        }
    }
}
