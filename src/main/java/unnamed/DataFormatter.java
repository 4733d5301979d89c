package unnamed;

import java.text.DecimalFormat;

/** A data amount split into its number and unit, such as {"1.5", "GB"} (1024 bytes a KB). */
public final class DataFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private DataFormatter() {
    }

    public static String[] format(long bytes) {
        double value = bytes;
        int unit = 0;
        // Stops at TB, so 2048 TB gives {"2048", "TB"}. A negative amount stays in B.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Up to two decimals with trailing zeros dropped, so 1536 gives {"1.5", "KB"}.
        return new String[]{new DecimalFormat("0.##").format(value), UNITS[unit]};
    }
}
