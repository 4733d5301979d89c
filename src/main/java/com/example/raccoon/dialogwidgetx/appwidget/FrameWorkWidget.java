package com.example.raccoon.dialogwidgetx.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

/**
 * The launcher's widget provider: each home-screen widget it places shows one saved widget,
 * drawn by AppWidgetCenter. The size-specific providers work the same way.
 */
public class FrameWorkWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Updates for any number of ids go to AppWidgetCenter; nothing is drawn here.
        AppWidgetCenter.get().onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Only the removed ids are passed on.
        AppWidgetCenter.get().onDeleted(appWidgetIds);
    }
}
