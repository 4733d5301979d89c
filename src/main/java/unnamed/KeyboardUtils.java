/*
 * Focuses a text field and asks the system to show the soft keyboard for it.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The soft keyboard.
 */
public final class KeyboardUtils {

    public static void showKeyboard(EditText editText) {
        // Focus comes first so that the keyboard request targets the field that will receive the
        // input.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
