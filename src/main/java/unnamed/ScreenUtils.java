package unnamed;

import android.util.DisplayMetrics;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static helpers that the release build merged into one class.
 */
public final class ScreenUtils {
    private static final AtomicInteger requestCode = new AtomicInteger();

    /** A request code not used before in this process. */
    public static int nextRequestCode() {
        return requestCode.incrementAndGet();
    }

    /** The screen's width and height in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
