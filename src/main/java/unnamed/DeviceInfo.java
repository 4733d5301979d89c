package unnamed;

import android.os.Build;

import java.util.Locale;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceInfo {
    /** The device brand in lower case, e.g. "xiaomi", "vivo". */
    public static String brand = Build.BRAND.toLowerCase(Locale.ROOT);

    /**
     * brand uses Locale.ROOT, so its lower-casing does not depend on the device language.
     */
    private DeviceInfo() {
    }
}
