/*
 * Builds an alert dialog holding two stacked text fields, remark above number, and routes the
 * shown, submit, cancel and dismissed events to one Listener, which decides when the dialog
 * closes.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

/**
 * A two-field dialog (remark, number): submit and cancel go to a {@link Listener}, which closes
 * the dialog itself.
 */
public final class InputDialog {
    private final AlertDialog dialog;

    public InputDialog(Context context, String title, Listener listener) {
        EditText remark = new EditText(context);
        EditText num = new EditText(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(remark);
        content.addView(num);
        // Both buttons get null listeners here so that the click handlers set later replace the
        // builder's default, which would close the dialog on any tap; the dialog stays open until
        // the Listener dismisses it.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The buttons can be looked up only once the dialog is shown, so they are wired in the
        // show listener.
        dialog.setOnShowListener(d -> {
            listener.onShow();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> listener.onSubmit(dialog, remark, num));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> listener.onCancel(dialog));
        });
        // Runs however the dialog closes, whether by the Listener's own dismiss, a back press or
        // an outside tap.
        dialog.setOnDismissListener(d -> listener.onDismiss());
    }

    public void show() {
        dialog.show();
    }

    public interface Listener {
        void onShow();

        void onCancel(AlertDialog dialog);

        void onDismiss();

        void onSubmit(AlertDialog dialog, EditText remark, EditText num);
    }
}
