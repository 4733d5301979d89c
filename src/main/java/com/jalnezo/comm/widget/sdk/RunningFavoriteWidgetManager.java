package com.jalnezo.comm.widget.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.WidgetStyle;

/**
 * The saved widgets running in this process, by serial id, kept in step when one of them is
 * changed or deleted, or a configuration for one arrives.
 */
public final class RunningFavoriteWidgetManager {
    /**
     * Insertion order is kept when iterating.
     */
    public final Map<String, WidgetData> widgets = new LinkedHashMap<>();

    /** A change made to the running widget item: deleted, or a new style saved and drawn. */
    public static void onFavoriteResult(RunningFavoriteWidgetManager manager, WidgetData item, WidgetData.Change change) {
        if (change.deleted) {
            // The widget leaves the running map before its row, store and instance are deleted.
            manager.widgets.remove(item.widgetSerialId);
            AppWidgetCenter.get().deleteFavorite(item.widgetSerialId);
        } else {
            AppWidgetCenter.get().saveWidgetStyle(item.widgetSerialId, change.style);
        }
    }

    /** A configuration for a running widget: its values go into the widget's style, which is saved and drawn. */
    public static void applyConfig(RunningFavoriteWidgetManager manager, WidgetConfigs.WidgetConfigData config) {
        // A configuration for a widget that is not running here is ignored.
        WidgetData item = manager.widgets.get(config.widgetSerialId);
        if (item != null) {
            WidgetStyle style = AppWidgetCenter.get().getWidgetStyle(item.widgetSerialId);
            // Config values replace values under the same keys; other keys stay. For example, a
            // style holding text_gravity keeps it when the config sets only text_content.
            style.values.putAll(config.style);
            AppWidgetCenter.get().saveWidgetStyle(item.widgetSerialId, style);
        }
    }
}
