package unnamed;

import android.text.format.Formatter;

/** Byte counts as the system shows them, such as "12 GB". */
public final class StorageFormatter {
    private StorageFormatter() {
    }

    public static String format(long bytes) {
        // Uses the app context, so the units follow its locale.
        return Formatter.formatFileSize(AppContextProvider.get(), bytes);
    }
}
