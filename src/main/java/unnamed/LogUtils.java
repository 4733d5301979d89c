/*
 * Writes messages to the system log under one fixed tag, at debug or error priority.
 */
package unnamed;

import android.util.Log;

/**
 * The app's debug log.
 */
public final class LogUtils {
    private static final String TAG = "DialogWidget";

    public static void log(int priority, String tag, String msg) {
        // String.valueOf lets a null msg print as "null".
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log(Log.DEBUG, TAG, msg);
    }

    public static void error(String msg) {
        log(Log.ERROR, TAG, msg);
    }
}
