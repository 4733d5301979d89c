/*
 * Builds an AlertDialog whose only content is a new EditText. The field is handed to the callback
 * once the dialog exists, and each button tap and the dismissal are routed to that callback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * A one-field text dialog: its three buttons and its dismissal go to a {@link DialogCallback},
 * which decides itself whether the dialog closes.
 */
public class SettingsDialogBuilder extends AlertDialog.Builder {
    private DialogCallback dialogListener;

    public SettingsDialogBuilder(Context context) {
        super(context);
    }

    public SettingsDialogBuilder setDialogListener(DialogCallback listener) {
        this.dialogListener = listener;
        return this;
    }

    @Override
    public AlertDialog create() {
        // setDialogListener must be called before create, since dialogListener is used below
        // without a null check.
        EditText editText = new EditText(getContext());
        setView(editText);
        AlertDialog dialog = super.create();
        dialogListener.onInit(editText);
        dialog.setOnDismissListener(dialogListener::onDismiss);
        // getButton only returns the buttons after the dialog is shown, so their listeners are
        // attached in the show callback. Setting a listener on the Button replaces AlertDialog's
        // own handler, which would dismiss the dialog on every tap.
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> dialogListener.onPositiveBtn(dialog, editText));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> dialogListener.onNegativeBtn(dialog, editText));
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> dialogListener.onNeutralBtn(dialog, editText));
        });
        return dialog;
    }

    /** What the dialog's buttons do with the text field. */
    public interface DialogCallback {
        void onInit(EditText et);

        void onDismiss(DialogInterface dialog);

        void onPositiveBtn(AlertDialog dialog, EditText et);

        void onNegativeBtn(AlertDialog dialog, EditText et);

        void onNeutralBtn(AlertDialog dialog, EditText et);
    }
}
