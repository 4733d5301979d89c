package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;

/**
 * The rule dialog of a display-expression feature: edits the expression stored under key, in
 * which placeholder stands for the value.
 */
public abstract class FormatDialogCallback implements SettingsDialogBuilder.DialogCallback {
    private final AbsVBFeature<?> feature;
    private final String key;
    private final String def;
    private final String placeholder;

    protected FormatDialogCallback(AbsVBFeature<?> feature, String key, String def, String placeholder) {
        this.feature = feature;
        this.key = key;
        this.def = def;
        this.placeholder = placeholder;
    }

    @Override
    public void onInit(EditText et) {
        // The box starts with the stored expression, and def is passed as its fallback.
        et.setText((String) feature.getStyle().getVal(def, String.class, key));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /** Saves the expression if it formats. */
    @Override
    public void onPositiveBtn(AlertDialog dialog, EditText et) {
        String format = et.getText().toString();
        try {
            // A trial run with the integer 8. A bad conversion throws and nothing is saved. The
            // formatted result is discarded.
            String.format(format, 8);
            feature.notifyStyle(key, format);
            // The dialog closes only after a successful save. On error it stays open for
            // correction.
            dialog.dismiss();
        } catch (Exception e) {
            feature.toast("表达式错误");
        }
    }

    /** Resets the box to the default expression. */
    @Override
    public void onNegativeBtn(AlertDialog dialog, EditText et) {
        // Only the box changes. The stored expression stays until the positive button is tapped.
        et.setText(def);
    }

    /** Inserts the placeholder at the cursor when it is missing. */
    @Override
    public void onNeutralBtn(AlertDialog dialog, EditText et) {
        // If the placeholder is already present, nothing is inserted, so one tap adds at most one.
        if (!et.getText().toString().contains(placeholder)) {
            et.getText().insert(et.getSelectionStart(), placeholder);
        }
    }
}
