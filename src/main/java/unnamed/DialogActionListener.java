package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.widget.time.feature.TimeFormatFeature;

/**
 * The rule dialog of TimeFormatFeature: edits the display expression (%d stands for the value).
 */
public final class DialogActionListener implements SettingsDialogBuilder.DialogCallback {
    public final TimeFormatFeature feature;

    public DialogActionListener(TimeFormatFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onInit(EditText et) {
        et.setText((String) feature.getStyle().getVal(TimeFormatFeature.DEFAULT, String.class, TimeFormatFeature.KEY));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /** Saves the expression if it formats. */
    @Override
    public void onPositiveBtn(AlertDialog dialog, EditText et) {
        String format = et.getText().toString();
        try {
            String.format(format, 8);
            feature.notifyStyle(TimeFormatFeature.KEY, format);
            dialog.dismiss();
        } catch (Exception e) {
            feature.toast("表达式错误");
        }
    }

    /** Resets the box to the default expression. */
    @Override
    public void onNegativeBtn(AlertDialog dialog, EditText et) {
        et.setText(TimeFormatFeature.DEFAULT);
    }

    /** Inserts %d at the cursor when it is missing. */
    @Override
    public void onNeutralBtn(AlertDialog dialog, EditText et) {
        if (!et.getText().toString().contains("%d")) {
            et.getText().insert(et.getSelectionStart(), "%d");
        }
    }
}
