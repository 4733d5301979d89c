package com.jalnezo.comm.widget.global.dialog;

import android.app.Activity;

/**
 * Makes a CommAlertDialog for an activity; callers set it up through {@link #dialog}.
 */
public class CommAlertDialogBuilder {
    /** The dialog being built: not cancelable by back until set otherwise. */
    public final CommAlertDialog dialog;

    public CommAlertDialogBuilder(Activity activity) {
        // The activity is the dialog's context, so the dialog can be shown over it.
        dialog = new CommAlertDialog(activity, false);
    }
}
