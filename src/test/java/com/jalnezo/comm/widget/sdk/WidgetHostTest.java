/*
 * Before each test, places a SoundWidget on a shadow launcher through the FrameWorkWidget
 * provider. It resets singletons, saves a favourite with a square shape and right-centred gravity,
 * binds it to a new app widget id, and draws it by calling onUpdate and then waiting on the app's
 * background thread. The tests inspect the drawn view and follow a tap through
 * WidgetClickActivity. With no audio imported, the tap leads to the widget's editor; once an audio
 * file exists in the widget's resource folder, it leads to playback.
 */
package com.jalnezo.comm.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.widget.interesting.SoundWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.WidgetStyle;

/** The launcher places a saved widget through its provider, shows it and sends taps back. */
@RunWith(RobolectricTestRunner.class)
public class WidgetHostTest {
    private Application app;
    private ShadowAppWidgetManager launcher;
    private int appWidgetId;
    private String serialId;

    @Before
    public void placeSoundWidget() throws Exception {
        Fresh.app();
        app = RuntimeEnvironment.getApplication();
        launcher = shadowOf(AppWidgetManager.getInstance(app));
        // With views rebuilt on every update, getViewFor shows the latest update rather than one
        // applied over an earlier inflation.
        launcher.setAlwaysRecreateViewsDuringUpdate(true);
        appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_initial);
        // serialId names the saved favourite; bindAppWidget below links it to the launcher's id,
        // so the provider can load its style.
        serialId = AppWidgetCenter.get().addFavorite(SoundWidget.class);
        WidgetStyle style = new WidgetStyle();
        // WidgetStyle.put takes the value first and the key second.
        style.put(true, "shape_type");
        style.put(Gravity.END | Gravity.CENTER_VERTICAL, "square_gravity");
        AppWidgetCenter.get().saveWidgetStyle(serialId, style);
        AppWidgetCenter.get().bindAppWidget(serialId, appWidgetId);
        new FrameWorkWidget().onUpdate(app, AppWidgetManager.getInstance(app), new int[]{appWidgetId});
        // The provider draws on the app's background thread, so views are read only after that
        // thread has drained.
        com.jalnezo.widget.Host.awaitBackground();
    }

    @Test
    public void providerDrawsTheWidgetFromItsStyle() {
        View view = launcher.getViewFor(appWidgetId);
        assertEquals(View.VISIBLE, view.findViewById(R.id.square).getVisibility());
        // END | CENTER_VERTICAL from the style's square_gravity reaches the widget's layout.
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, ((RelativeLayout) view.findViewById(R.id.wgt_view_layout)).getGravity());
        ViewGroup bg = view.findViewById(R.id.bg_layout);
        ImageView bgImg = bg.getChildAt(0).findViewById(R.id.bg_img);
        BitmapDrawable drawable = (BitmapDrawable) bgImg.getDrawable();
        // Equal width and height show that the square shape from shape_type was applied to the
        // background bitmap.
        assertEquals(drawable.getBitmap().getWidth(), drawable.getBitmap().getHeight());
    }

    @Test
    public void tapReachesOnClickWithTheViewId() {
        launcher.getViewFor(appWidgetId).findViewById(R.id.parent_layout).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetClickActivity.class.getName(), tap.getComponent().getClassName());
        // The tap starts WidgetClickActivity with the tapped view's id as an extra, defaulting to
        // 0 if absent.
        assertEquals(R.id.parent_layout, tap.getIntExtra(WidgetClickActivity.EXTRA_VIEW_ID, 0));

        // no audio imported yet: the tap opens the widget's editor
        Robolectric.buildActivity(WidgetClickActivity.class, tap).create();
        // Creating the click activity runs the widget's click handling, which is what starts the
        // editor read here.
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(WidgetDesignActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives this favourite's serial id, so it opens the widget that was tapped.
        assertEquals(serialId, editor.getStringExtra("_widget_serial_id"));
    }

    @Test
    public void tapPlaysTheImportedAudio() throws Exception {
        // A one-byte file at video/video_file in the widget's resource folder is what the widget
        // treats as imported audio.
        java.io.File video = new java.io.File(unnamed.PurchaseNavigator.widgetResourceDir(serialId), "video/video_file");
        video.getParentFile().mkdirs();
        java.nio.file.Files.write(video.toPath(), new byte[]{0});
        String url = android.net.Uri.fromFile(video).toString();
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));

        launcher.getViewFor(appWidgetId).findViewById(R.id.parent_layout).performClick();
        Robolectric.buildActivity(WidgetClickActivity.class, shadowOf(app).getNextStartedActivity()).create();
        // Idling runs the player's posted prepare and start callbacks before isPlaying is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // the audio plays instead of the editor opening
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // The player field is private, so it is read by reflection from the NetworkAudioPlayer
        // instance.
        java.lang.reflect.Field player = com.jalnezo.comm.widget.global.extend.NetworkAudioPlayer.class.getDeclaredField("player");
        player.setAccessible(true);
        assertEquals(true, ((android.media.MediaPlayer) player.get(com.jalnezo.comm.widget.global.extend.NetworkAudioPlayer.get())).isPlaying());
    }
}
