/*
 * Dialog button listener that only dismisses the CommAlertDialog it is attached to, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class CancelClickListener implements CommAlertDialog.ClickListener {
    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        commAlertDialog.dismiss();
    }
}
