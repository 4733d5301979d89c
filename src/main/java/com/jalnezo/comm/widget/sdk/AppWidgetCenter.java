package com.jalnezo.comm.widget.sdk;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.widget.interesting.SoundWidget;
import com.jalnezo.widget.interesting.Term2x2Widget;
import com.jalnezo.widget.interesting.ZiTieStyle1Widget;
import com.jalnezo.widget.interesting.ZiTieStyle2Widget;
import com.jalnezo.widget.interesting.ZiTieStyle3Widget;
import com.jalnezo.widget.picture.BingWPWidget;
import com.jalnezo.widget.picture.PictureStyle2Widget;
import com.jalnezo.widget.system.panel.NetworkStats3Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppContextProvider;
import unnamed.AppExecutors;
import unnamed.CallbackDispatcher;
import unnamed.IdGenerator;
import unnamed.WidgetRemoteViews;
import unnamed.StatusFeature;
import unnamed.TaskRunnable;
import unnamed.WidgetInfo;
import unnamed.WidgetMeta;
import unnamed.WidgetRenderResource;
import unnamed.WidgetStore;
import unnamed.WidgetStyle;

/**
 * The widget registry and host: the widget classes the app offers, the saved widgets and their
 * styles, and the drawing of placed widgets into the launcher.
 */
public final class AppWidgetCenter {
    /** The widget classes the app offers, in catalogue order. */
    private static final Class<?>[] WIDGETS = {
            SoundWidget.class,
            Term2x2Widget.class,
            ZiTieStyle1Widget.class,
            ZiTieStyle2Widget.class,
            ZiTieStyle3Widget.class,
            BingWPWidget.class,
            PictureStyle2Widget.class,
            NetworkStats3Widget.class,
    };

    /**
     * Created lazily by get().
     */
    private static AppWidgetCenter instance;

    private final List<WidgetInfo> infos = new ArrayList<>();
    /**
     * Live instances, one per serial id. createWidget adds them; deleteFavorite and onDeleted
     * remove them and call onDestroy.
     */
    private final Map<String, SDKWidget> widgets = new HashMap<>();
    private final DataStore dataStore = new DataStore();
    /** Who is told of each saved widget's changes, by serial id. */
    private final Map<String, WidgetCallback> callbacks = new ConcurrentHashMap<>();

    private AppWidgetCenter() {
        for (Class<?> cls : WIDGETS) {
            // If a class lacks WidgetMeta, it gets a null meta here.
            infos.add(new WidgetInfo(cls, cls.getAnnotation(WidgetMeta.class)));
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AppWidgetCenter get() {
        if (instance == null) {
            instance = new AppWidgetCenter();
        }
        return instance;
    }

    public List<WidgetInfo> getWidgetInfos() {
        return infos;
    }

    /**
     * Matches by class identity. Returns null for a class that is not in WIDGETS.
     */
    public WidgetInfo getWidgetInfo(Class<?> cls) {
        for (WidgetInfo info : infos) {
            if (info.widgetClass == cls) {
                return info;
            }
        }
        return null;
    }

    /** The widget type with this id, or null. */
    public WidgetInfo getWidgetInfoByWidgetId(int widgetId) {
        for (WidgetInfo info : infos) {
            if (info.widgetId == widgetId) {
                return info;
            }
        }
        return null;
    }

    /** Saves a new widget of this class, not yet placed on the home screen; returns its serial id. */
    public String addFavorite(Class<?> cls) {
        String serialId = IdGenerator.nextSerialId();
        // A class missing from WIDGETS makes getWidgetInfo return null, and this line throws. The
        // new row has no home-screen id and no style, so getWidgetStyle returns an empty style
        // until the editor saves one.
        WidgetDatabase.dao().insert(serialId, getWidgetInfo(cls).widgetId, AppWidgetManager.INVALID_APPWIDGET_ID, null);
        return serialId;
    }

    /** Forgets the saved widget: its row, its store and its live instance. */
    public synchronized void deleteFavorite(String serialId) {
        WidgetDatabase.dao().delete(serialId);
        // The file name must match the one DataStore.forSerial uses.
        AppContextProvider.get().deleteSharedPreferences("widget_store_" + serialId);
        SDKWidget widget = widgets.remove(serialId);
        if (widget != null) {
            widget.onDestroy();
        }
    }

    /**
     * Asks the launcher to pin a new home-screen widget of provider showing the saved widget
     * serialId (which holds its style already); the launcher's confirmation reaches
     * WidgetPinnedReceiver. extras go to the launcher. Returns whether the launcher took the request.
     */
    public boolean createWidgetToDesktop(ComponentName provider, int styleId, String serialId, WidgetStyle style, Bundle extras) {
        Context context = AppContextProvider.get();
        // This extra tells the receiver which saved widget to bind once the launcher confirms.
        Intent callback = new Intent(context, WidgetPinnedReceiver.class).putExtra("_widget_serial_id", serialId);
        // From Android 12 a PendingIntent must declare its mutability. It is mutable so the
        // launcher can add the new EXTRA_APPWIDGET_ID to it.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        // The request code differs per serial id, so with FLAG_UPDATE_CURRENT one pending pin does
        // not overwrite another's serial extra (unless two hashes collide).
        PendingIntent success = PendingIntent.getBroadcast(context, serialId.hashCode(), callback, flags);
        // Returns false when the launcher does not support pinning.
        return AppWidgetManager.getInstance(context).requestPinAppWidget(provider, extras, success);
    }

    /** The saved widget now shows in the home-screen widget appWidgetId. */
    public void bindAppWidget(String serialId, int appWidgetId) {
        WidgetDatabase.dao().updateAppWidgetId(serialId, appWidgetId);
        notifyWidget(serialId);
    }

    /** The saved widget with its live instance. */
    public synchronized WidgetData createWidget(String serialId, int appWidgetId) {
        // The row must exist. An unknown serialId makes the next line throw NullPointerException.
        WidgetDatabase.WidgetEntity entity = WidgetDatabase.dao().findBySerialId(serialId);
        WidgetInfo info = getWidgetInfoByWidgetId(entity.widgetId);
        // Reusing the cached instance keeps exactly one live widget per serial id.
        SDKWidget widget = widgets.get(serialId);
        if (widget == null) {
            try {
                // Every widget class needs a public (Context, String) constructor. Without one,
                // this fails as IllegalStateException.
                widget = (SDKWidget) info.widgetClass.getConstructor(Context.class, String.class)
                        .newInstance(AppContextProvider.get(), serialId);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            widgets.put(serialId, widget);
        }
        return new WidgetData(info, widget, serialId);
    }

    public WidgetStyle getWidgetStyle(String serialId) {
        WidgetDatabase.WidgetEntity entity = WidgetDatabase.dao().findBySerialId(serialId);
        // A missing row or an unsaved style both give an empty style.
        if (entity == null || entity.style == null) {
            return new WidgetStyle();
        }
        // Gson reads numbers into an Object map as Double. For example, a gravity saved as 3 reads
        // back as 3.0.
        Map<String, Object> values = new Gson().fromJson(entity.style, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return new WidgetStyle(values);
    }

    /** Stores the style the editor made and redraws the widget with it. */
    public void saveWidgetStyle(String serialId, WidgetStyle style) {
        WidgetDatabase.dao().updateStyle(serialId, new Gson().toJson(style.values));
        postNotifyWidget(serialId);
    }

    /** An app event, such as "ACTION_LOGIN" or "ACTION_LOGOUT", reaches every running widget. */
    public void postEvent(String action, Bundle bundle) {
        // Iterates over a copy, so onEvent can cause widgets to be added or removed without
        // ConcurrentModificationException.
        for (SDKWidget widget : new ArrayList<>(widgets.values())) {
            widget.onEvent(action, bundle);
        }
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    /** The widgets' orientation setting: 1 portrait, 2 landscape, 0 follows the screen. */
    public int widgetOrientation() {
        return settings().getInt("widget_orientation", 0);
    }

    /** Redraws the saved widget on the home screen, if it is placed there. */
    public void notifyWidget(String serialId) {
        WidgetDatabase.WidgetEntity entity = WidgetDatabase.dao().findBySerialId(serialId);
        // A saved widget that is not placed on the home screen is not drawn.
        if (entity != null && entity.appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Redraws on the calling thread, without the periodic tick.
            update(AppContextProvider.get(), AppWidgetManager.getInstance(AppContextProvider.get()), entity.appWidgetId, false);
        }
    }

    /**
     * The launcher's periodic update of these home-screen widgets: each ticks and draws its saved
     * widget on the app's background thread (as postNotifyWidget does), where pictures can load.
     */
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Each home-screen widget is drawn in its own background task.
            AppExecutors.INSTANCE.executor.execute(() -> update(context, manager, appWidgetId, true));
        }
    }

    /** Home-screen widgets removed by the user: their saved widgets stop running. */
    public synchronized void onDeleted(int[] appWidgetIds) {
        // Every id passed in goes into the broadcast, including ids that have no saved widget.
        ArrayList<Integer> removed = new ArrayList<>();
        for (int appWidgetId : appWidgetIds) {
            removed.add(appWidgetId);
            WidgetDatabase.WidgetEntity entity = WidgetDatabase.dao().findByAppWidgetId(appWidgetId);
            if (entity != null) {
                // The row is kept and only unbound, so the saved widget can be placed again later.
                WidgetDatabase.dao().updateAppWidgetId(entity.widgetSerialId, AppWidgetManager.INVALID_APPWIDGET_ID);
                SDKWidget widget = widgets.remove(entity.widgetSerialId);
                if (widget != null) {
                    widget.onDestroy();
                }
            }
        }
        // A local broadcast, so only receivers in this process hear of the removal.
        LocalBroadcastManager.getInstance(AppContextProvider.get()).sendBroadcast(new Intent("WIDGET_DELETED_LOCAL_ACTION")
                .putIntegerArrayListExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, removed));
    }

    private void update(Context context, AppWidgetManager manager, int appWidgetId, boolean tick) {
        WidgetDatabase.WidgetEntity entity = WidgetDatabase.dao().findByAppWidgetId(appWidgetId);
        // A home-screen widget with no saved widget behind it is left as it is.
        if (entity == null) {
            return;
        }
        WidgetData data = createWidget(entity.widgetSerialId, appWidgetId);
        WidgetRenderResource res = new WidgetRenderResource(WidgetRenderType.FAVORITE, context, data.info,
                entity.widgetSerialId, appWidgetId, getWidgetStyle(entity.widgetSerialId));
        SDKWidget widget = data.sdkWidget;
        // On its first draw, or after onDestroy, the widget is started with onCreate before it is
        // drawn.
        if (widget.isPause()) {
            widget.onCreate(res);
        }
        // Only the launcher's periodic update ticks the widget; other redraws skip onTimeline.
        if (tick) {
            widget.onTimeline(res);
        }
        WidgetRemoteViews views = widget.onUpdateView(res);
        // a widget that needs VIP shows why it is locked over its content
        StatusFeature status = data.info.needVip ? StatusFeature.forVip() : null;
        if (status != null) {
            status.show(res, views);
        }
        // Replaces the home-screen widget's whole view with the newly built one.
        manager.updateAppWidget(appWidgetId, views);
    }

    public void addCallback(String serialId, WidgetCallback callback) {
        callbacks.put(serialId, callback);
    }

    public void removeCallback(String serialId) {
        callbacks.remove(serialId);
    }

    /** Tells every registered callback that its widget changed (after an app-wide change). */
    public void notifyCallbacks() {
        callbacks.forEach(new CallbackDispatcher(0));
    }

    public static void notifyCallback(String serialId, WidgetCallback callback) {
        callback.onWidgetChanged(serialId);
    }

    /** Redraws the saved widget and tells its callback, off the main thread (see onSerialTask). */
    public void postNotifyWidget(String serialId) {
        AppExecutors.INSTANCE.executor.execute(new TaskRunnable(6, this, serialId));
    }

    /** The background job for one saved widget: redraw it on the home screen, then tell its callback. */
    public static void onSerialTask(AppWidgetCenter center, String serialId) {
        // Redraws the home screen first, then tells the callback.
        center.notifyWidget(serialId);
        WidgetCallback callback = center.callbacks.get(serialId);
        if (callback != null) {
            notifyCallback(serialId, callback);
        }
    }

    private SharedPreferences settings() {
        return AppContextProvider.get().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /** The widgets' own data, one store per serial id. */
    public static final class DataStore {
        public WidgetStore forSerial(String serialId) {
            // Uses the same file name that deleteFavorite removes.
            SharedPreferences prefs = AppContextProvider.get().getSharedPreferences("widget_store_" + serialId, Context.MODE_PRIVATE);
            return new WidgetStore() {
                @Override
                public String getString(String key, String def) {
                    return prefs.getString(key, def);
                }

                @Override
                public void putString(String key, String value) {
                    // apply() makes the value readable at once but writes it to disk in the
                    // background.
                    prefs.edit().putString(key, value).apply();
                }
            };
        }
    }
}
