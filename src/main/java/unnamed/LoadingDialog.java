package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

/**
 * A small busy dialog: a spinner and an optional message. Not cancelable; the work it waits for
 * dismisses it.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageTv;

    /** message: the text under the spinner, or null for none. */
    public LoadingDialog(Context context, CharSequence message) {
        super(context);
        // This must come before setContentView, because requesting a window feature afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // Back and outside taps can't close it, so the work it waits for must call dismiss.
        setCancelable(false);
        messageTv = findViewById(R.id.loading_msg_tv);
        setMessage(message);
    }

    /** Shows the dialog with message under the spinner. */
    public void showWithMessage(String message) {
        setMessage(message);
        show();
    }

    private void setMessage(CharSequence message) {
        messageTv.setText(message);
        // A null message hides the text view, so the spinner stands alone.
        messageTv.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }
}
