package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

/**
 * The SMS code dialog: phone number, code, and the get-code button that counts down while a sent
 * code is valid. Its listener (the screen that shows it) handles sending and signing in.
 */
public class CountdownDialog extends Dialog {

    /** The screen side of the dialog. */
    public interface Listener {
        /** The get-code button: asks for a code sent to phone. */
        void onGetCode(CountdownDialog dialog, String phone);

        /** The confirm button: signs in (or binds the phone) with phone and code. */
        void onConfirm(CountdownDialog dialog, String phone, String code);
    }

    public final Listener listener;
    private final TextView sendCodeTv;

    public CountdownDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_countdown);
        sendCodeTv = findViewById(R.id.send_code_tv);
        EditText phoneEt = findViewById(R.id.phone_et);
        EditText codeEt = findViewById(R.id.code_et);
        // Phone and code are trimmed; an empty phone is still passed to the listener.
        sendCodeTv.setOnClickListener(v -> listener.onGetCode(this, phoneEt.getText().toString().trim()));
        findViewById(R.id.confirm_btn).setOnClickListener(v ->
                listener.onConfirm(this, phoneEt.getText().toString().trim(), codeEt.getText().toString().trim()));
    }

    /** Shows a countdown tick on the get-code button, which can't be pressed meanwhile. */
    public void setCountdownText(String text) {
        // Disabled while counting so no new code can be asked for until resetCountdown.
        sendCodeTv.setEnabled(false);
        sendCodeTv.setText(text);
    }

    /** The countdown is over: a new code can be asked for. */
    public void resetCountdown() {
        // Re-enabled and its label restored for the next request.
        sendCodeTv.setEnabled(true);
        sendCodeTv.setText(R.string.get_verify_code);
    }
}
