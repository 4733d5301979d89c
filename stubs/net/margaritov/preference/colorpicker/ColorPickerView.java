/*
 * Stand-in for the colour picker view of the android-colorpicker library (net.margaritov), which
 * no registry serves: only its colour listener, which the app's colour dialogs implement.
 */
package net.margaritov.preference.colorpicker;

public final class ColorPickerView {

    /** The picked colour changed. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
