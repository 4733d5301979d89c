/*
 * Robolectric test that drives the app on a fixed 360x640 dp xhdpi screen with native graphics.
 * Each run resets state, starts the API stub, launches one activity, waits for background work and
 * then records what is visible. The optional widget step needs no settling: it binds a saved
 * widget to a fake launcher id and renders the view Robolectric holds for it.
 */
package com.example.raccoon.dialogwidget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;

import com.jalnezo.server.ApiServerStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppExecutors;

/**
 * Starts the app as the launcher does (README "Start"): the MAIN/LAUNCHER activity, or
 * -Dactivity=<class>; saves target/start.png and prints the visible texts. With -Dwidget=<class>
 * it also places a saved widget of that class through FrameWorkWidget: target/widget.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private Application app;

    @Before
    public void fresh() throws Exception {
        Fresh.app();
        ApiServerStub.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void start() throws Exception {
        String activity = System.getProperty("activity");
        // The package is set so that resolveActivity considers only this app's launcher entries.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        if (activity == null) {
            // resolveActivity returns null when no launcher activity exists, and then this line
            // throws.
            intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        } else {
            // A named activity gets a bare explicit intent, without the MAIN action or the
            // LAUNCHER category.
            intent = new Intent().setClassName(app, activity);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create and resume before
        // visible().
        Activity started = Robolectric.buildActivity(cls, intent).setup().visible().get();
        settle();
        List<String> texts = new ArrayList<>();
        collect(started.getWindow().getDecorView(), texts);
        save(started.getWindow().getDecorView(), 720, 1280, "target/start.png");
        System.out.println("started " + cls.getName() + " -> target/start.png; texts: " + texts);
        if (activity == null) {
            // The four tab labels are checked only for the default launch, since another activity
            // need not show them.
            assertTrue(texts.containsAll(List.of(app.getString(R.string.tab_home), app.getString(R.string.tab_discover),
                    app.getString(R.string.tab_favorite), app.getString(R.string.tab_profile))));
        }
        String widget = System.getProperty("widget");
        if (widget != null) {
            ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
            int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_initial);
            // addFavorite returns the new saved widget's serial id, which bindAppWidget then ties
            // to the launcher id from createWidget.
            String serialId = AppWidgetCenter.get().addFavorite(Class.forName(widget));
            AppWidgetCenter.get().bindAppWidget(serialId, appWidgetId);
            // getViewFor returns the view Robolectric holds for that id, so it shows what the bind
            // pushed.
            View view = launcher.getViewFor(appWidgetId);
            save(view, 600, 300, "target/widget.png");
            texts.clear();
            collect(view, texts);
            System.out.println("placed " + widget + " as widget " + appWidgetId + " -> target/widget.png; texts: " + texts);
        }
    }

    /** Lets the background previews finish and their results reach the screen. */
    private static void settle() throws Exception {
        // Each round blocks until a no-op task on the shared executor finishes, then runs
        // everything queued on the main looper. Three rounds cover work that posts further work,
        // such as a preview built in the background and then shown.
        for (int i = 0; i < 3; i++) {
            AppExecutors.INSTANCE.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void collect(View view, List<String> texts) {
        // The whole subtree of an invisible view is skipped, so hidden tabs or dialogs add no
        // texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void save(View view, int width, int height, String path) throws Exception {
        // Exact measure and layout give the view the requested pixel size even when no window has
        // attached it.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
