package com.jalnezo.comm.widget.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;

import unnamed.WidgetRemoteViews;
import unnamed.WidgetRenderResource;
import unnamed.WidgetStore;
import unnamed.WidgetStyle;

/**
 * A widget: draws itself from its style into RemoteViews and handles taps on its views. One
 * instance runs per saved widget (serial id).
 */
public abstract class SDKWidget {
    private final Context context;
    private final String widgetSerialId;
    /**
     * Starts paused. AppWidgetCenter.update calls onCreate on the first draw, which clears this.
     */
    private boolean paused = true;
    /** The launcher provider this widget must be placed with, or null for any. */
    public Class<?> widgetProvider;

    public SDKWidget(Context context, String widgetSerialId) {
        this.context = context;
        this.widgetSerialId = widgetSerialId;
    }

    public abstract WidgetRemoteViews onUpdateView(WidgetRenderResource res);

    /** The view shown for this widget in the catalogue. */
    public abstract View onItemPreviewView(WidgetRenderResource res);

    public abstract void onClick(Context context, CyIntent intent, int viewId);

    /** The widget starts running: it is drawn on the home screen for the first time. */
    public void onCreate(WidgetRenderResource res) {
        // Subclasses that override this should call super, or the widget stays paused and onCreate
        // runs again on every draw.
        paused = false;
    }

    /** The widget was removed from the home screen. */
    public void onDestroy() {
        // Subclasses that override this should call super, so the next draw restarts the widget.
        paused = true;
    }

    /** An app event, such as "ACTION_LOGIN" or "ACTION_LOGOUT", reaches every running widget. */
    public void onEvent(String action, Bundle bundle) {
    }

    /** The periodic tick before a home-screen redraw; true when the widget did work for it. */
    public boolean onTimeline(WidgetRenderResource res) {
        // By default the widget does nothing on a tick.
        return false;
    }

    /** Whether the widget is not running on the home screen. */
    public boolean isPause() {
        return paused;
    }

    public Context getContext() {
        return context;
    }

    public String getWidgetSerialId() {
        return widgetSerialId;
    }

    /** A catalogue entry that is not a saved widget yet. */
    public boolean isDefaultWidget() {
        // Saved widgets return false. Catalogue entries override this.
        return false;
    }

    public WidgetStyle getStyle() {
        // Reads and parses the database row on each call, so a saved style shows up on the next
        // call.
        return AppWidgetCenter.get().getWidgetStyle(widgetSerialId);
    }

    public WidgetStore getStore() {
        return AppWidgetCenter.get().getDataStore().forSerial(widgetSerialId);
    }

    /** Redraws this widget on the home screen, off the main thread (its pictures load there). */
    public void notifyWidget() {
        AppWidgetCenter.get().postNotifyWidget(widgetSerialId);
    }

    public void startDesignActivity(Context context, CyIntent intent) {
        // intent is not used; this opens the editor just like the overload without it.
        startDesignActivity(context);
    }

    /** Opens this widget's editor. */
    public void startDesignActivity(Context context) {
        // The editor finds the widget by the "_widget_serial_id" extra. NEW_TASK is needed because
        // context may not be an Activity.
        Intent intent = new Intent(context, WidgetDesignActivity.class)
                .putExtra("_widget_serial_id", widgetSerialId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void toast(int resId) {
        toast(context.getString(resId));
    }

    public void toast(int resId, Object... args) {
        toast(context.getString(resId, args));
    }

    public void toast(String text) {
        // Posted to the main looper so that toasts work from background threads, such as during a
        // redraw.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
