package unnamed;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import android.content.Context;
import android.graphics.Point;

/**
 * Widget sizes and redraws.
 */
public final class WidgetRefresher {

    /** The pixel size of a widget's cells, for renders with no launcher size (70n - 30 dp). */
    public static Point defaultSize(WidgetInfo info, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: a widget 2 cells wide at density 2.0 gives (140 - 30) * 2 = 220 px. Adding 0.5f
        // rounds to the nearest pixel instead of truncating.
        return new Point((int) ((70 * info.width - 30) * density + 0.5f), (int) ((70 * info.height - 30) * density + 0.5f));
    }

    /** Redraws every saved widget that is placed on the home screen. */
    public static void refreshAll() {
        for (WidgetDatabase.WidgetEntity entity : WidgetDatabase.dao().allWidgets()) {
            AppWidgetCenter.get().notifyWidget(entity.widgetSerialId);
        }
    }
}
