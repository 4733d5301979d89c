package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

/**
 * The SMS code dialog: phone number, code, and the get-code button that counts down while a sent
 * code is valid. Its listener (the screen that shows it) handles sending and signing in.
 */
public class CountdownDialog extends Dialog {

    /** The screen side of the dialog. */
    public interface Listener {
    }

    public final Listener listener;
    private final TextView sendCodeTv;

    public CountdownDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_countdown);
        sendCodeTv = findViewById(R.id.send_code_tv);
    }

    /** Shows a countdown tick on the get-code button, which can't be pressed meanwhile. */
    public void setCountdownText(String text) {
        sendCodeTv.setEnabled(false);
        sendCodeTv.setText(text);
    }

    /** The countdown is over: a new code can be asked for. */
    public void resetCountdown() {
        sendCodeTv.setEnabled(true);
        sendCodeTv.setText(R.string.get_verify_code);
    }
}
