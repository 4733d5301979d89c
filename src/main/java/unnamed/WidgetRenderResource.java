/*
 * Per-render bundle of what a widget render needs: render type, context, widget info, serial id,
 * system widget id, style and string attributes. getDataStore and getWidgetSize compute their
 * value on first call and cache it in a field. Later calls return that same object even if the
 * inputs have since changed. createPendingIntent adds the three ids to an intent as extras, and
 * getResourceDir picks a directory by render type.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetRenderType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class WidgetRenderResource {
    /**
     * Built during class initialisation with widget id -1 and a newly generated serial id, so
     * loading this class already calls AppWidgetCenter and IdGenerator.
     */
    public static final WidgetRenderResource DEFAULT = new WidgetRenderResource(WidgetRenderType.FAVORITE, AppContextProvider.get(), AppWidgetCenter.get().getWidgetInfoByWidgetId(-1), IdGenerator.nextSerialId(), -1, new WidgetStyle());
    public final Map<String, String> attributes;
    public final Context context;

    public static Long cachedId;
    public int renderMode;
    public WidgetStore dataStore;
    public final WidgetStyle style;
    public int orientation;
    public boolean nightMode;
    public final WidgetRenderType renderType;
    public final String serialId;
    public final WidgetInfo widgetInfo;
    public Point widgetSize;
    /**
     * -1 means there is no system widget; getWidgetSize then uses the default size for the widget
     * info.
     */
    public final int systemWidgetId;

    /**
     * widgetId only selects the widget info. The system widget id stays -1 and each call generates
     * a new serial id.
     */
    public static WidgetRenderResource createForWidgetId(Context context, int widgetId) {
        return new WidgetRenderResource(WidgetRenderType.FAVORITE, context, AppWidgetCenter.get().getWidgetInfoByWidgetId(widgetId), IdGenerator.nextSerialId(), -1, new WidgetStyle());
    }

    public PendingIntent createPendingIntent(Intent intent) {
        intent.putExtra("_system_widget_id", this.systemWidgetId);
        intent.putExtra("_widget_serial_id", this.serialId);
        intent.putExtra("_widget_id", this.widgetInfo.widgetId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 12 (S) a PendingIntent must declare mutability, so FLAG_MUTABLE is added
        // there. FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        // The request code is part of a PendingIntent's identity, so different codes keep intents
        // that differ only in extras from overwriting one another.
        return PendingIntent.getActivity(this.context, ScreenUtils.nextRequestCode(), intent, flags);
    }

    public WidgetStore getDataStore() {
        // Created once. DESIGN wraps the attributes map itself, so writes land in it. ITEM gets
        // its own empty map. Every other render type uses the shared store for this serial id.
        if (this.dataStore == null) {
            if (this.renderType == WidgetRenderType.DESIGN) {
                this.dataStore = new MapWidgetStore(this.attributes);
            } else if (this.renderType == WidgetRenderType.ITEM) {
                this.dataStore = new MapWidgetStore(new HashMap());
            } else {
                this.dataStore = AppWidgetCenter.get().getDataStore().forSerial(this.serialId);
            }
        }
        return this.dataStore;
    }

    public File getResourceDir() {
        // DESIGN renders use a separate directory from other renders; both directories are chosen
        // by serial id.
        return this.renderType == WidgetRenderType.DESIGN ? PurchaseNavigator.designResourceDir(this.serialId) : PurchaseNavigator.widgetResourceDir(this.serialId);
    }

    public Point getWidgetSize() {
        if (this.widgetSize == null) {
            this.widgetSize = new Point();
            Context context = this.context;
            WidgetInfo info = this.widgetInfo;
            int widgetId = this.systemWidgetId;
            if (widgetId == -1) {
                Point defaultSize = WidgetRefresher.defaultSize(info, context);
                this.widgetSize.set(defaultSize.x, defaultSize.y);
            } else {
                int widgetOrientation = AppWidgetCenter.get().widgetOrientation();
                int rotation = DisplayState.INSTANCE.rotation;
                // Rotations 0 and 2 give screenOrientation 1; every other rotation gives 0.
                int screenOrientation = (rotation == 0 || rotation == 2) ? 1 : 0;
                // Normalises the setting to 1 or 0: 1 stays 1, 2 becomes 0, 0 follows the screen,
                // and any other value becomes 1.
                if (widgetOrientation != 1) {
                    if (widgetOrientation != 2) {
                        if (widgetOrientation == 0) {
                            widgetOrientation = screenOrientation;
                        } else {
                            widgetOrientation = 1;
                        }
                    } else {
                        widgetOrientation = 0;
                    }
                }
                BaseBundle appWidgetOptions = AppWidgetManager.getInstance(AppContextProvider.get()).getAppWidgetOptions(widgetId);
                // Orientation 1 pairs min width with max height, and 0 pairs max width with min
                // height. The option values are in dp, and a missing key reads as 0.
                Point sizeDp = widgetOrientation != 0 ? new Point(appWidgetOptions.getInt("appWidgetMinWidth"), appWidgetOptions.getInt("appWidgetMaxHeight")) : new Point(appWidgetOptions.getInt("appWidgetMaxWidth"), appWidgetOptions.getInt("appWidgetMinHeight"));
                float density = Resources.getSystem().getDisplayMetrics().density;
                // Converts dp to px with rounding; for example, 110 dp at density 2.75 gives 302.5
                // + 0.5, which truncates to 303 px.
                Point sizePx = new Point((int) ((density * ((float) sizeDp.x)) + 0.5f), (int) ((density * ((float) sizeDp.y)) + 0.5f));
                this.widgetSize.set(sizePx.x, sizePx.y);
                float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                float screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                Point size = this.widgetSize;
                int width = size.x;
                int height = size.y;
                int area = width * height;
                int screenArea = (int) (screenWidth * screenHeight);
                // A widget larger in area than the screen is resized to 80 percent of the screen
                // area, keeping its aspect ratio. Example: a 1000x2000 screen (2,000,000) and a
                // 2000x1500 widget (3,000,000) give ratio 1.333. Then y = sqrt(1,600,000 / 1.333)
                // ≈ 1095 and x ≈ 1460.
                if (screenArea < area) {
                    float targetArea = ((float) screenArea) * 0.8f;
                    float ratio = ((float) width) / ((float) height);
                    size.y = (int) Math.sqrt(targetArea / ratio);
                    size.x = (int) (ratio * size.y);
                    LogUtils.log(Log.DEBUG, "WidgetRenderResource", "widget size error, so reset. info:sourceAreaSize:" + area + " - tarAreaSize:" + targetArea + " - whRatio:" + ratio + " - mWidgetSize:" + this.widgetSize);
                }
                // A zero width or height, such as when the options lack these keys, falls back to
                // the default size.
                if (size.x == 0 || size.y == 0) {
                    Point defaultSize2 = WidgetRefresher.defaultSize(info, context);
                    this.widgetSize.set(defaultSize2.x, defaultSize2.y);
                }
            }
        }
        return this.widgetSize;
    }

    public WidgetRenderResource(WidgetRenderType renderType, Context context, WidgetInfo widgetInfo, String serialId, int systemWidgetId, WidgetStyle style) {
        // Gives each instance its own new, empty attributes map.
        this(renderType, context, widgetInfo, serialId, systemWidgetId, style, new HashMap());
    }

    public WidgetRenderResource(WidgetRenderType renderType, Context context, WidgetInfo widgetInfo, String serialId, int systemWidgetId, WidgetStyle style, Map<String, String> attributes) {
        // The lazily computed fields start empty, so getWidgetSize and getDataStore build them on
        // first use.
        this.widgetSize = null;
        this.nightMode = false;
        this.orientation = 0;
        this.renderMode = 0;
        this.dataStore = null;
        this.renderType = renderType;
        this.context = context;
        this.widgetInfo = widgetInfo;
        this.serialId = serialId;
        this.systemWidgetId = systemWidgetId;
        this.style = style;
        this.attributes = attributes;
    }
}
