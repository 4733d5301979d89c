/*
 * Edits the counter's text format in a dialog. The field starts with the current displayed text.
 * Positive saves the format only if it formats an integer, negative resets the field to "%d" and
 * neutral inserts "%d" at the cursor when it is missing.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.widget.count.tool.feature.CountToolTextFormatFeature;

public final class CountToolTextFormatDialogCallback implements SettingsDialogBuilder.DialogCallback {
    public final CountToolTextFormatFeature feature;

    public CountToolTextFormatDialogCallback(CountToolTextFormatFeature feature) {
        this.feature = feature;
    }


    @Override
    public final void onInit(EditText et) {
        et.setText(CountToolTextFormatFeature.getBinding(feature).textContent.getText());
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }

    @Override
    public final void onPositiveBtn(AlertDialog dialog, EditText et) {
        CountToolTextFormatFeature feature = this.feature;
        String newFormat = et.getText().toString();
        try {
            // A trial format with 0 rejects patterns such as "%f", which throws for an int, before
            // anything is saved. A failure leaves the dialog open.
            String.format(newFormat, 0);
            feature.notifyStyle("text_format", newFormat);
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            feature.toast("表达式错误");
        }
    }

    @Override
    public final void onNegativeBtn(AlertDialog dialog, EditText et) {
        // This resets only the field; the dialog stays open and nothing is saved.
        et.setText("%d");
    }

    @Override
    public final void onNeutralBtn(AlertDialog dialog, EditText et) {
        if (!et.getText().toString().contains("%d")) {
            // The placeholder is added once, at the cursor position.
            et.getText().insert(et.getSelectionStart(), "%d");
        }
    }
}
