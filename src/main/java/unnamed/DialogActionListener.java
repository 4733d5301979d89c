package unnamed;

import com.jalnezo.widget.time.feature.TimeFormatFeature;

/** The rule dialog of TimeFormatFeature (%d stands for the value). */
public final class DialogActionListener extends FormatDialogCallback {
    public DialogActionListener(TimeFormatFeature feature) {
        // %d fits the integer test value that FormatDialogCallback formats with.
        super(feature, TimeFormatFeature.KEY, TimeFormatFeature.DEFAULT, "%d");
    }
}
