package com.jalnezo.comm.widget.sdk;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The launcher pinned a widget that AppWidgetCenter.createWidgetToDesktop asked for: the saved
 * widget is bound to the new home-screen widget and the app is told (WIDGET_ADDED_LOCAL_ACTION).
 */
public class WidgetPinnedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // INVALID_APPWIDGET_ID when the launcher sent no id; it is passed on unchanged.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        AppWidgetCenter.get().bindAppWidget(intent.getStringExtra("_widget_serial_id"), appWidgetId);
        // Sent after binding, so local listeners already see the saved widget bound to its
        // home-screen widget.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("WIDGET_ADDED_LOCAL_ACTION"));
    }
}
