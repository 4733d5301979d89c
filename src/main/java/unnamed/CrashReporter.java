package unnamed;

import android.os.Build;
import android.util.Log;

/**
 * Two static helpers: whether the launcher sizes widgets by their own
 * cells, and the crash report.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    /**
     * Whether any provider can hold any widget: from Android 12 the launcher takes the size from
     * the widget, so a free provider of the pool serves; before, the provider's size must match.
     */
    public static boolean launcherSizesWidgets() {
        // VERSION_CODES.S is API level 31, Android 12.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** Records where an error was caught, in the debug log. */
    public static void report() {
        // The Throwable only captures the stack of this call; it is logged, never thrown.
        LogUtils.error(Log.getStackTraceString(new Throwable("reported")));
    }
}
