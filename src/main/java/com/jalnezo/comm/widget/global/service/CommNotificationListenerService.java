package com.jalnezo.comm.widget.global.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives the phone's notifications (once the user grants notification access) and keeps them
 * for the notification widgets: each widget (by serial id) that registered a store in
 * widgetStores gets every posted notification, and is redrawn when its store changes.
 */
public class CommNotificationListenerService extends NotificationListenerService {
    /**
     * A ConcurrentHashMap, so the loops below can iterate while widgets add or drop their stores,
     * without ConcurrentModificationException.
     */
    public static final Map<String, WidgetNotificationStore> widgetStores = new ConcurrentHashMap<>();

    /** One widget's notifications, by notification key. */
    public static class WidgetNotificationStore {
        public Map<String, StatusBarNotification> notifications = new ConcurrentHashMap<>();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        for (Map.Entry<String, WidgetNotificationStore> entry : widgetStores.entrySet()) {
            // Keyed by notification key, so a re-posted notification replaces its earlier entry
            // instead of adding a second one.
            entry.getValue().notifications.put(sbn.getKey(), sbn);
            // Every registered widget is redrawn on each posting.
            AppWidgetCenter.get().notifyWidget(entry.getKey());
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        for (Map.Entry<String, WidgetNotificationStore> entry : widgetStores.entrySet()) {
            // Only the stores that actually held this notification cause a redraw.
            if (entry.getValue().notifications.remove(sbn.getKey()) != null) {
                AppWidgetCenter.get().notifyWidget(entry.getKey());
            }
        }
    }
}
