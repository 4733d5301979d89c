/*
 * Places a Term2x2Widget through Host with a name, a device string, a font size and a launch link,
 * after faking storage stats and a battery broadcast. Each test then checks the drawn terminal
 * lines, a redraw after a battery change, the intent a tap launches, or the catalogue preview
 * drawable.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.widget.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class Term2x2WidgetTest {
    private Host host;

    @Before
    public void place() throws Exception {
        // 1,000,000 blocks with 250,000 free and available leaves 750,000 used, which the test
        // sizes at 4096 bytes a block.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 250_000, 250_000);
        // Sent before the widget is placed, so the sticky battery broadcast is already there when
        // it first draws.
        battery(80);
        host = new Host(Term2x2Widget.class, FrameWorkWidget.class, "text_content", "neo", "string_0", "pixel",
                "font_size", 15, "launch", "https://example.com/term");
    }

    private void battery(int level) {
        org.robolectric.RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
    }

    private String text(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void drawsTheTerminalLinesFromStyleAndDevice() {
        assertEquals("neo", text(R.id.cmd_1_name_tv));
        assertEquals("[\uD83D\uDCF1]  pixel", text(R.id.cmd_2_tv));
        assertEquals("[\uD83D\uDD0B]  80% 31.5℃", text(R.id.cmd_3_tv));
        // Spaces are removed from the formatted sizes to match the widget's text.
        String used = Formatter.formatFileSize(host.app, 750_000L * 4096).replace(" ", "");
        String total = Formatter.formatFileSize(host.app, 1_000_000L * 4096).replace(" ", "");
        assertEquals("[\uD83D\uDCBE]  " + used + "/" + total, text(R.id.cmd_5_tv));
        TextView name = host.find(R.id.cmd_6_name_tv);
        assertEquals(0xFF6AF975, name.getCurrentTextColor());
        // The style's font_size of 15 is scaled by display density, so it acts as a
        // density-independent size.
        assertEquals(15 * host.app.getResources().getDisplayMetrics().density, name.getTextSize(), 0.01);
        assertEquals(1, ((android.view.ViewGroup) host.find(R.id.cmd_cursor_layout)).getChildCount());
    }

    @Test
    public void redrawsWhenTheBatteryChanges() {
        battery(42);
        // Idling delivers the new sticky broadcast to the widget; text() then waits for the
        // background redraw through find.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[\uD83D\uDD0B]  42% 31.5℃", text(R.id.cmd_3_tv));
    }

    @Test
    public void tapRunsTheLaunchCommand() {
        Intent launched = host.tap(R.id.parent_layout);
        assertEquals(Intent.ACTION_VIEW, launched.getAction());
        // The style's launch value becomes the data of an ACTION_VIEW intent.
        assertEquals("https://example.com/term", launched.getDataString());
    }

    @Test
    public void previewIsItsPicture() {
        assertEquals(R.drawable.appwidget_interesting_term_2x2_preview, host.preview(false));
    }
}
