package com.jalnezo.widget.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.jalnezo.widget.Host;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.WidgetStore;

/** The wallpaper server is a local stand-in that the "bing.base.url" setting points at. */
@RunWith(RobolectricTestRunner.class)
public class BingWPWidgetTest {
    private static final String RECORD = "{\"images\":[{\"url\":\"/th?id=wp.png\",\"copyright\":\"Lake (c) Me\"}]}";
    /** Requests of the record; kept in a JDK object, as the class is loaded both in and outside the sandbox. */
    private static AtomicInteger fetches() {
        return (AtomicInteger) System.getProperties().computeIfAbsent("bing.fetches", key -> new AtomicInteger());
    }

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            if (exchange.getRequestURI().getPath().endsWith("HPImageArchive.aspx")) {
                fetches().incrementAndGet();
                body = RECORD.getBytes(StandardCharsets.UTF_8);
            } else {
                body = Files.readAllBytes(Paths.get("src/main/res/drawable/img_preview_bg.png"));
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("bing.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void today() {
        // the framework's clock starts at 1970 here; the app's clock is the real one
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    private static WidgetStore store(Host host) {
        return host.widget().getStore();
    }

    private static void awaitData(Host host) throws InterruptedException {
        for (int i = 0; i < 1000 && store(host).getString("data_request_time", null) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void fetchesTheRecordAtMostOnceADay() throws Exception {
        Host host = new Host(BingWPWidget.class, AppWidget4x2Provider.class);
        awaitData(host);
        int fetched = fetches().get();
        assertTrue(fetched >= 1);
        assertTrue(DateUtils.isToday(store(host).getLong("data_request_time", 0)));
        // another tick and a tap the same day fetch nothing
        new AppWidget4x2Provider().onUpdate(host.app, android.appwidget.AppWidgetManager.getInstance(host.app), new int[]{host.appWidgetId});
        host.tap(R.id.parent_layout);
        Thread.sleep(200);
        assertEquals(fetched, fetches().get());
    }

    @Test
    public void withoutDataShowsThePlaceholderWithTheSavedFont() throws Exception {
        Host host = new Host(BingWPWidget.class, AppWidget4x2Provider.class, "font_size", 18, "font_color", 0xFF00FF00, "font_alpha", 128);
        TextView caption = host.find(R.id.tv);
        assertEquals("艺术", caption.getText().toString());
        assertEquals(0x8000FF00, caption.getCurrentTextColor());
        assertEquals(18 * host.app.getResources().getDisplayMetrics().density, caption.getTextSize(), 0.01);
        ImageView picture = host.find(R.id.bg_picture_img);
        assertEquals(R.drawable.img_preview_bg, Host.drawableRes(picture.getDrawable()));
        assertEquals(R.drawable.appwidget_picture_bing_wp, host.preview(false));
    }
}
