/*
 * Runs the wallpaper widget in a 4x2 provider against ApiServerStub and checks the once-a-day
 * fetch rule, which is tracked by data_request_time in the widget's store. A fetch stamps that
 * time. Later launcher updates and taps on the same day skip the network and redraw from what was
 * saved, while a stamp from an earlier day makes a tap fetch again. Each test assigns host so the
 * @After hook can wait on that widget's store.
 */
package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.server.ApiServerStub;
import com.jalnezo.widget.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.WidgetStore;

/** The wallpaper server is ApiServerStub, which the "bing.base.url" setting points at. */
@RunWith(RobolectricTestRunner.class)
public class BingWPWidgetTest {
    /**
     * Set by each test so awaitData can still read that widget's store after the test body ends.
     */
    private Host host;

    @Before
    public void today() throws Exception {
        // the framework's clock starts at 1970 here; the app's clock is the real one
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ApiServerStub.start();
    }

    /** Lets the day's fetches (each launcher tick before the first answer sends one) and their redraws finish in this test. */
    @After
    public void awaitData() throws Exception {
        // Polls for up to 100 rounds of 300 ms, about 30 s. It stops once the stamp is today's and
        // unchanged across one sleep and background drain, meaning no fetch is still writing it.
        long mark;
        int i = 0;
        do {
            mark = store(host).getLong("data_request_time", 0);
            Thread.sleep(300);
            Host.awaitBackground();
        } while (++i < 100 && (!DateUtils.isToday(mark) || mark != store(host).getLong("data_request_time", 0)));
    }

    private static WidgetStore store(Host host) {
        return host.widget().getStore();
    }

    private static void assertPictureDrawn(Host host) {
        // The caption and the picture both come from the record that ApiServerStub serves.
        assertEquals("Stand-in wallpaper (c) dialogwidget", ((TextView) host.find(R.id.tv)).getText().toString());
        ImageView picture = host.find(R.id.bg_picture_img);
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
    }

    @Test
    public void fetchesTheRecordAtMostOnceADayAndDrawsItsPicture() throws Exception {
        host = new Host(BingWPWidget.class, AppWidget4x2Provider.class);
        awaitData();
        long fetched = store(host).getLong("data_request_time", 0);
        assertPictureDrawn(host);
        // the launcher's next update draws the picture too, also when Glide starts empty (a new process)
        Glide.tearDown();
        new AppWidget4x2Provider().onUpdate(host.app, AppWidgetManager.getInstance(host.app), new int[]{host.appWidgetId});
        Host.awaitBackground();
        assertPictureDrawn(host);
        // that tick and a tap the same day fetch nothing
        host.tap(R.id.parent_layout);
        Thread.sleep(200);
        Host.awaitBackground();
        shadowOf(Looper.getMainLooper()).idle();
        // The stamp from the first fetch is unchanged, so neither the update nor the tap fetched
        // again.
        assertEquals(fetched, store(host).getLong("data_request_time", 0));
    }

    @Test
    public void withoutDataShowsThePlaceholderWithTheSavedFont() throws Exception {
        // font_alpha 128 on 0xFF00FF00 is expected to give 0x8000FF00: the alpha byte is replaced
        // and the RGB kept.
        host = new Host(BingWPWidget.class, AppWidget4x2Provider.class, "font_size", 18, "font_color", 0xFF00FF00, "font_alpha", 128);
        // the first draw, read before the day's fetch answers and redraws
        android.view.View firstDraw = host.launcher.getViewFor(host.appWidgetId);
        TextView caption = firstDraw.findViewById(R.id.tv);
        assertEquals("艺术", caption.getText().toString());
        assertEquals(0x8000FF00, caption.getCurrentTextColor());
        // The expected size is 18 times display density, so font_size is scaled by density rather
        // than by the font scale.
        assertEquals(18 * host.app.getResources().getDisplayMetrics().density, caption.getTextSize(), 0.01);
        ImageView picture = firstDraw.findViewById(R.id.bg_picture_img);
        assertEquals(R.drawable.img_preview_bg, Host.drawableRes(picture.getDrawable()));
        assertEquals(R.drawable.appwidget_picture_bing_wp, host.preview(false));
    }

    @Test
    public void aTapFetchesWhenNotFetchedTodayThenLaunches() throws Exception {
        host = new Host(BingWPWidget.class, AppWidget4x2Provider.class, "launch", "https://wp");
        awaitData();
        // Backdating the stamp by one day makes the store look unfetched today, so the tap must
        // fetch.
        store(host).putLong("data_request_time", System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        // The tap still returns the launch intent while the fetch runs alongside it.
        assertEquals("https://wp", host.tap(R.id.parent_layout).getDataString());
        awaitData();
        shadowOf(Looper.getMainLooper()).idle();
        // The success toast is only seen after the fetch finishes and the main looper has run.
        assertEquals(host.app.getString(R.string.data_update_success), ShadowToast.getTextOfLatestToast());
    }
}
