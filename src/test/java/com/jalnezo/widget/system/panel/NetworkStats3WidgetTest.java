/*
 * Places the monthly mobile-data panel with font size 30 and a threshold of 14 in float_0. It then
 * drives the panel through the usage-access mode, the login state and a shadowed
 * NetworkStatsManager. Without usage access the panel asks for it, and a tap opens the editor.
 * Signed out, a status overlay locks the panel. With access, VIP and statistics, it shows this
 * month's total, the upload and download split, and a bar sized against the threshold. The
 * MobileStats shadow records the query it receives so the month window can be checked.
 */
package com.jalnezo.widget.system.panel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.net.ConnectivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NetworkStats3WidgetTest {
    private Host host;

    @Before
    public void place() throws Exception {
        // float_0 is the threshold, read as 14 GB in the quarter calculation below.
        host = new Host(NetworkStats3Widget.class, FrameWorkWidget.class, "font_size", 30, "float_0", "14");
    }

    /** The system's statistics (Robolectric has no such service): 3 GB down and 512 MB up on mobile data. */
    @Implements(NetworkStatsManager.class)
    public static class MobileStats {
        /**
         * The network type, start and end of the last query, kept for the month-window check.
         */
        static long[] asked;

        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long start, long end) {
            asked = new long[]{networkType, start, end};
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            // 3L << 30 is 3 GiB (3,221,225,472 bytes) down and 512L << 20 is 512 MiB up, 3.5 GB in
            // total.
            ReflectionHelpers.setField(bucket, "mRxBytes", 3L << 30);
            ReflectionHelpers.setField(bucket, "mTxBytes", 512L << 20);
            return bucket;
        }
    }

    /**
     * Sets the usage-stats app-op for this app's uid, which decides whether the panel can read
     * statistics.
     */
    private void usageAccess(int mode) {
        shadowOf(host.app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), host.app.getPackageName(), mode);
    }

    private String text(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void withoutUsageAccessItAsksForItAndATapOpensTheEditor() {
        usageAccess(AppOpsManager.MODE_IGNORED);
        // notifyWidget redraws the panel so it reads the new mode.
        host.widget().notifyWidget();
        assertEquals("需要授权权限，点击授权", text(R.id.unit_tv));
        // 0.2 is the bar's weight sum when no usage can be read.
        assertEquals(0.2f, ((LinearLayout) host.find(R.id.stats_layout)).getWeightSum(), 1e-6);
        // Calendar.MONTH counts from 0, hence the +1 in the title.
        assertEquals("移动流量·" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月", text(R.id.usage_title_tv));
        // The prompt is drawn at 16 times density, not at the configured font size of 30.
        assertEquals(16 * host.app.getResources().getDisplayMetrics().density, ((TextView) host.find(R.id.unit_tv)).getTextSize(), 0.01);
        Intent editor = host.tap(R.id.wgt_top_layout);
        assertEquals("com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity", editor.getComponent().getClassName());
        assertEquals(R.drawable.appwidget_system_panel_img_networrk_stats_month_preview, host.preview(false));
    }

    @Test
    public void lockedUntilAVipLogsInThenATapOpensOperatorSettings() {
        // Placed signed out, so the login overlay covers the panel first.
        assertEquals(host.app.getString(R.string.fun_need_login), text(R.id.comm_status_text));
        usageAccess(AppOpsManager.MODE_ALLOWED);
        // A non-empty account with VIP, followed by the login event, makes the widget redraw
        // unlocked.
        RaccoonComm.setAccount(new byte[]{1});
        RaccoonComm.setVip(true);
        AppWidgetCenter.get().postEvent("ACTION_LOGIN", new Bundle());
        assertNull(host.find(R.id.comm_status_text));
        // the system gives no statistics here
        assertEquals("无法获取", text(R.id.unit_tv));
        assertEquals(Settings.ACTION_NETWORK_OPERATOR_SETTINGS, host.tap(R.id.wgt_top_layout).getAction());
    }

    @Test
    @Config(shadows = MobileStats.class)
    public void withUsageAccessShowsThisMonthsMobileDataAgainstTheThreshold() {
        // Installs a NetworkStatsManager instance so querySummaryForDevice reaches the MobileStats
        // shadow.
        Shadow.<ShadowContextImpl>extract(host.app.getBaseContext())
                .setSystemService(Context.NETWORK_STATS_SERVICE, Shadow.newInstanceOf(NetworkStatsManager.class));
        usageAccess(AppOpsManager.MODE_ALLOWED);
        host.widget().notifyWidget();
        // 3 GiB + 512 MiB = 3.5 GiB, shown with one decimal place.
        assertEquals("3.5", text(R.id.usage_value_tv));
        assertEquals("GB", text(R.id.unit_tv));
        assertEquals("↑512MB ↓3GB", text(R.id.detail_tv));
        // 3.5 GB of the 14 GB threshold is a quarter: weight 0.1 / 0.25
        assertEquals(0.4f, ((LinearLayout) host.find(R.id.stats_layout)).getWeightSum(), 1e-6);
        Calendar month = Calendar.getInstance();
        // Builds the first day of the month at 00:00:00.000 as the expected start.
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
        month.set(Calendar.MILLISECOND, 0);
        long start = month.getTimeInMillis();
        month.add(Calendar.MONTH, 1);
        // The end is one millisecond before the next month starts, so the window covers the whole
        // month and nothing after it.
        assertArrayEquals(new long[]{ConnectivityManager.TYPE_MOBILE, start, month.getTimeInMillis() - 1}, MobileStats.asked);
    }
}
