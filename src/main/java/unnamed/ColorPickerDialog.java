package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * A dialog that shows a colour and its code while it is being picked.
 */
public final class ColorPickerDialog {

    /** A colour was chosen. */
    public interface ColorChangedListener {
        void onColorChange(int color);
    }

    public final CommDialogColorPickerBinding binding;
    public final CommAlertDialog dialog;

    public ColorPickerDialog(Context context) {
        binding = CommDialogColorPickerBinding.inflate(LayoutInflater.from(context));
        dialog = new CommAlertDialog(context, true).setContentView(binding.getRoot());
    }

    /** The colour as an "#RRGGBB" code. */
    public static String formatColor(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
