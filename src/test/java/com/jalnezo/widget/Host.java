package com.jalnezo.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.comm.widget.sdk.SDKWidget;
import com.jalnezo.comm.widget.sdk.WidgetClickActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AppExecutors;
import unnamed.WidgetRenderResource;
import unnamed.WidgetStyle;

/** A saved widget with a style, placed on the launcher through a provider (as WidgetHostTest does). */
public final class Host {
    /**
     * Field initializers run before the constructor body, so these are read before Fresh.app().
     * That call leaves the application and its AppWidgetManager in place.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    public final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
    public final int appWidgetId;
    public final String serialId;

    /** style: key, value, key, value ... */
    public Host(Class<?> widget, Class<? extends AppWidgetProvider> provider, Object... style) throws Exception {
        Fresh.app();
        launcher.setAlwaysRecreateViewsDuringUpdate(true);
        appWidgetId = launcher.createWidget(provider, R.layout.appwidget_initial);
        serialId = AppWidgetCenter.get().addFavorite(widget);
        WidgetStyle values = new WidgetStyle();
        // An odd number of style arguments throws ArrayIndexOutOfBoundsException, and a key that
        // is not a String throws ClassCastException.
        for (int i = 0; i < style.length; i += 2) {
            // put takes the value first and the key second.
            values.put(style[i + 1], (String) style[i]);
        }
        AppWidgetCenter.get().saveWidgetStyle(serialId, values);
        AppWidgetCenter.get().bindAppWidget(serialId, appWidgetId);
        provider.getDeclaredConstructor().newInstance().onUpdate(app, AppWidgetManager.getInstance(app), new int[]{appWidgetId});
        awaitBackground();
    }

    /** Waits for the app's background thread, where the launcher's updates draw. */
    public static void awaitBackground() throws Exception {
        // The empty task queues behind everything already submitted, so it returning means those
        // ran, given one thread running tasks in order. Throws TimeoutException after 10 s.
        AppExecutors.INSTANCE.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    /** Runs the main thread's posts, the background thread's work they start, and what that posts back. */
    public static void settle() throws Exception {
        // Only one round trip: work posted during the second idle is not waited for.
        ShadowLooper.idleMainLooper();
        awaitBackground();
        ShadowLooper.idleMainLooper();
    }

    public <T extends View> T find(int id) {
        try {
            awaitBackground(); // a widget's own redraws run there
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Null when the id is not in the current layout.
        return launcher.getViewFor(appWidgetId).findViewById(id);
    }

    /** Taps the view; the activity the widget's onClick started, or null. */
    public Intent tap(int id) {
        find(id).performClick();
        // The tap only starts WidgetClickActivity. Creating it runs the widget's onClick, and the
        // next intent taken is what that started. Each getNextStartedActivity consumes one intent.
        Robolectric.buildActivity(WidgetClickActivity.class, shadowOf(app).getNextStartedActivity()).create();
        return shadowOf(app).getNextStartedActivity();
    }

    public SDKWidget widget() {
        return AppWidgetCenter.get().createWidget(serialId, appWidgetId).sdkWidget;
    }

    /** The drawable resource of the widget's catalogue preview. */
    public int preview(boolean night) {
        // Looked up by the widget class's registered id, not by this host's appWidgetId.
        WidgetRenderResource res = WidgetRenderResource.createForWidgetId(app, AppWidgetCenter.get().getWidgetInfo(widget().getClass()).widgetId);
        res.nightMode = night;
        return drawableRes(((ImageView) widget().onItemPreviewView(res)).getDrawable());
    }

    public static int drawableRes(Drawable drawable) {
        // Tests compare this only against known drawable ids.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
