package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** A dialog with one action button whose listener gets this wrapper (and so the dialog). */
public class DialogWrapper {
    /** Told when the action button is tapped. */
    public interface OnActionListener {
        void onAction(DialogWrapper dialogWrapper);
    }

    public final CommAlertDialog dialog;

    public DialogWrapper(CommAlertDialog dialog, CharSequence actionText, OnActionListener listener) {
        // dialog is assigned first, so a listener that reaches it through the wrapper finds it
        // set.
        this.dialog = dialog;
        // The click's own dialog and view arguments are dropped.
        dialog.setFirstBtn(actionText, (d, v) -> listener.onAction(this));
    }
}
