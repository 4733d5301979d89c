package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * A dialog that shows a colour and its code while it is being picked; confirm hands the picked
 * colour to the listener.
 */
public final class ColorPickerDialog {

    /** A colour was chosen. */
    public interface ColorChangedListener {
        void onColorChange(int color);
    }

    public final CommDialogColorPickerBinding binding;
    public final CommAlertDialog dialog;

    /** color: the colour the picker starts at. */
    public ColorPickerDialog(Context context, int color, ColorChangedListener listener) {
        binding = CommDialogColorPickerBinding.inflate(LayoutInflater.from(context));
        // The listener is attached before the start colour is set, so a change event from setColor
        // reaches it.
        binding.colorPickerView.setOnColorChangedListener(new TaggedCallback(0, this));
        binding.colorPickerView.setColor(color, true);
        dialog = new CommAlertDialog(context, true).setContentView(binding.getRoot())
                .setFirstBtn(R.string.confirm, (d, v) -> {
                    d.dismiss();
                    // Read at confirm time; the listener never hears intermediate colours.
                    listener.onColorChange(binding.colorPickerView.getColor());
                });
    }

    public void show() {
        dialog.show();
    }

    /** The colour as an "#RRGGBB" code. */
    public static String formatColor(int color) {
        // Alpha is dropped and leading zeros kept: 0x800000FF gives "#0000FF".
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
