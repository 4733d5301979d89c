package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.BaseBundle;
import android.os.Build;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetRenderType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-render context for one widget: identity, size, storage and launch intents.
 */
public final class WidgetRenderResource {
    /**
     * Shared instance with no system widget id (-1), so its size comes from defaults.
     */
    public static final WidgetRenderResource DEFAULT = new WidgetRenderResource(WidgetRenderType.FAVORITE, AppContextProvider.get(), AppWidgetCenter.get().getWidgetInfoByWidgetId(-1), IdGenerator.nextSerialId(), -1, new WidgetStyle());
    public final Map<String, String> attributes;
    public final Context context;

    public static Long cachedId;
    public int renderMode;
    public WidgetStore dataStore;
    public final WidgetStyle extraData;
    public int orientation;
    public boolean initialized;
    public final WidgetRenderType renderType;
    public final String serialId;
    public final WidgetInfo widgetInfo;
    public Point widgetSize;
    public final int systemWidgetId;

    public static WidgetRenderResource createForWidgetId(Context context, int i) {
        return new WidgetRenderResource(WidgetRenderType.FAVORITE, context, AppWidgetCenter.get().getWidgetInfoByWidgetId(i), IdGenerator.nextSerialId(), -1, new WidgetStyle());
    }

    public PendingIntent createPendingIntent(Intent intent) {
        // The widget ids travel with the intent so the opened screen knows its source widget.
        intent.putExtra("_system_widget_id", this.systemWidgetId);
        intent.putExtra("_widget_serial_id", this.serialId);
        intent.putExtra("_widget_id", this.widgetInfo.widgetId);
        intent.addFlags(268435456);
        // From API 31 a mutability flag is required, so it is combined with the update-current
        // flag.
        int i = Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728;
        // A fresh request code each time keeps the pending intents from replacing one another.
        return PendingIntent.getActivity(this.context, ScreenUtils.nextRequestCode(), intent, i);
    }

    public WidgetStore getDataStore2() {
        // The store is created lazily and cached; design renders use the attribute map, item
        // renders use an empty map.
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
        return this.renderType == WidgetRenderType.DESIGN ? PurchaseNavigator.designResourceDir(this.serialId) : PurchaseNavigator.widgetResourceDir(this.serialId);
    }

    public Point getWidgetSize() {
        if (this.widgetSize == null) {
            this.widgetSize = new Point();
            Context context = this.context;
            WidgetInfo info = this.widgetInfo;
            int i = this.systemWidgetId;
            if (i == -1) {
                Point defaultSize = WidgetRefresher.defaultSize(info, context);
                this.widgetSize.set(defaultSize.x, defaultSize.y);
            } else {
                int iWidgetOrientation = AppWidgetCenter.get().widgetOrientation();
                int i2 = DisplayState.INSTANCE.rotation;
                // Rotations 0 and 2 are portrait, giving 1; rotations 1 and 3 give 0.
                int i3 = (i2 == 0 || i2 == 2) ? 1 : 0;
                // Setting 1 keeps portrait, 2 forces landscape (0), 0 follows the screen, and any
                // other value is treated as portrait.
                if (iWidgetOrientation != 1) {
                    if (iWidgetOrientation != 2) {
                        if (iWidgetOrientation == 0) {
                            iWidgetOrientation = i3;
                        } else {
                            iWidgetOrientation = 1;
                        }
                    } else {
                        iWidgetOrientation = 0;
                    }
                }
                BaseBundle appWidgetOptions = AppWidgetManager.getInstance(AppContextProvider.get()).getAppWidgetOptions(i);
                // Portrait uses minimum width and maximum height; landscape uses maximum width and
                // minimum height.
                Point point = iWidgetOrientation != 0 ? new Point(appWidgetOptions.getInt("appWidgetMinWidth"), appWidgetOptions.getInt("appWidgetMaxHeight")) : new Point(appWidgetOptions.getInt("appWidgetMaxWidth"), appWidgetOptions.getInt("appWidgetMinHeight"));
                float f = Resources.getSystem().getDisplayMetrics().density;
                // Converts dp to px with rounding; for example, 110dp at density 2.75 gives 303px.
                Point point2 = new Point((int) ((f * ((float) point.x)) + 0.5f), (int) ((f * ((float) point.y)) + 0.5f));
                this.widgetSize.set(point2.x, point2.y);
                float f2 = Resources.getSystem().getDisplayMetrics().widthPixels;
                float f3 = Resources.getSystem().getDisplayMetrics().heightPixels;
                Point point3 = this.widgetSize;
                int i4 = point3.x;
                int i5 = point3.y;
                int i6 = i4 * i5;
                int i7 = (int) (f2 * f3);
                // An area larger than the screen is treated as bogus and rescaled to 80% of the
                // screen area, keeping the aspect ratio.
                if (i7 < i6) {
                    float f4 = ((float) i7) * 0.8f;
                    float f5 = ((float) i4) / ((float) i5);
                    point3.y = (int) Math.sqrt(f4 / f5);
                    Point point4 = this.widgetSize;
                    point4.x = (int) (f5 * point4.y);
                    LogUtils.log(3, "WidgetRenderResource", "widget size error, so reset. info:sourceAreaSize:" + i6 + " - tarAreaSize:" + f4 + " - whRatio:" + f5 + " - mWidgetSize:" + this.widgetSize);
                }
                Point point5 = this.widgetSize;
                // A zero dimension, for example when the widget has no options, falls back to the
                // default size.
                if (point5.x == 0 || point5.y == 0) {
                    Point defaultSize2 = WidgetRefresher.defaultSize(info, context);
                    this.widgetSize.set(defaultSize2.x, defaultSize2.y);
                }
            }
        }
        return this.widgetSize;
    }

    public WidgetRenderResource(WidgetRenderType widgetRenderType, Context context, WidgetInfo info, String str, int i, WidgetStyle extras) {
        this(widgetRenderType, context, info, str, i, extras, new HashMap());
    }

    public WidgetRenderResource(WidgetRenderType widgetRenderType, Context context, WidgetInfo info, String str, int i, WidgetStyle extras, Map<String, String> map) {
        this.widgetSize = null;
        this.initialized = false;
        this.orientation = 0;
        this.renderMode = 0;
        this.dataStore = null;
        this.renderType = widgetRenderType;
        this.context = context;
        this.widgetInfo = info;
        this.serialId = str;
        this.systemWidgetId = i;
        this.extraData = extras;
        this.attributes = map;
    }
}
