/*
 * Routes a view click to CommAlertDialog's positive, negative or neutral handler, chosen by kind.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final CommAlertDialog dialog;
    public final CommAlertDialog.ClickListener listener;
    /**
     * 0 is positive, 1 is negative and any other value is neutral.
     */
    public final int kind;

    public DialogButtonClickListener(CommAlertDialog dialog, CommAlertDialog.ClickListener listener, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CommAlertDialog.onPositiveClick(dialog, listener, v);
                break;
            case 1:
                CommAlertDialog.onNegativeClick(dialog, listener, v);
                break;
            default:
                CommAlertDialog.onNeutralClick(dialog, listener, v);
                break;
        }
    }
}
