/*
 * Groups conversions and lookups used around the widgets: a rounded-mask drawable picked by corner
 * radius, dp to pixel conversion, screen size, data storage space, and a text colour merged with
 * the opacity from a widget style. The only state is the request code counter, shared by every
 * caller in the process.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static helpers in one class.
 */
public final class ScreenUtils {
    /**
     * Starts at 0, so the first call returns 1. AtomicInteger increments it without locks, and
     * concurrent callers still each get a distinct value.
     */
    private static final AtomicInteger requestCode = new AtomicInteger();

    /** Rounded-rectangle masks by corner radius in dp: entry r has radius r (0 to 32). */
    public static final int[] bgImages = {
            R.drawable.comm_bg_mask_radius_0, R.drawable.comm_bg_mask_radius_1, R.drawable.comm_bg_mask_radius_2,
            R.drawable.comm_bg_mask_radius_3, R.drawable.comm_bg_mask_radius_4, R.drawable.comm_bg_mask_radius_5,
            R.drawable.comm_bg_mask_radius_6, R.drawable.comm_bg_mask_radius_7, R.drawable.comm_bg_mask_radius_8,
            R.drawable.comm_bg_mask_radius_9, R.drawable.comm_bg_mask_radius_10, R.drawable.comm_bg_mask_radius_11,
            R.drawable.comm_bg_mask_radius_12, R.drawable.comm_bg_mask_radius_13, R.drawable.comm_bg_mask_radius_14,
            R.drawable.comm_bg_mask_radius_15, R.drawable.comm_bg_mask_radius_16, R.drawable.comm_bg_mask_radius_17,
            R.drawable.comm_bg_mask_radius_18, R.drawable.comm_bg_mask_radius_19, R.drawable.comm_bg_mask_radius_20,
            R.drawable.comm_bg_mask_radius_21, R.drawable.comm_bg_mask_radius_22, R.drawable.comm_bg_mask_radius_23,
            R.drawable.comm_bg_mask_radius_24, R.drawable.comm_bg_mask_radius_25, R.drawable.comm_bg_mask_radius_26,
            R.drawable.comm_bg_mask_radius_27, R.drawable.comm_bg_mask_radius_28, R.drawable.comm_bg_mask_radius_29,
            R.drawable.comm_bg_mask_radius_30, R.drawable.comm_bg_mask_radius_31, R.drawable.comm_bg_mask_radius_32,
    };

    /** A request code not used before in this process. */
    public static int nextRequestCode() {
        return requestCode.incrementAndGet();
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dp2px(Context context, int dp) {
        // Rounds by adding 0.5 before the int cast: 10dp at density 2.75 is 27.5 + 0.5 = 28.0,
        // giving 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen's width and height in px. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Index 0 is width and index 1 is height, as the current configuration's display metrics
        // report them, so the two swap when the orientation changes.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** Free bytes of the app data storage. */
    public static long getAvailableStorage() {
        // getAvailableBytes counts only the bytes the app can use, which may be fewer than the
        // free bytes.
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /** Size in bytes of the app data storage. */
    public static long getTotalStorage() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    /** The saved text colour (def when none) with the saved text opacity. */
    public static int getFontColor(WidgetStyle style, int def) {
        int color = CommFontColorFeature.getColor(style, def);
        int alpha = CommFontAlphaFeature.getAlpha(style, 255);
        // Only the low 24 RGB bits of color are kept, so any alpha in the saved colour is
        // replaced. Colour 0xFF336699 with opacity 128 gives 0x80336699; with no saved opacity,
        // the alpha is 255.
        return (alpha << 24) | (color & 0xFFFFFF);
    }
}
