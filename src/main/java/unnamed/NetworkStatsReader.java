package unnamed;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;

/** The device's data use from the system's network statistics. */
public final class NetworkStatsReader {
    private NetworkStatsReader() {
    }

    /** Bytes sent and received on the network type in the time span, or null when the system gives none. */
    public static NetworkStats.Bucket query(Context context, int networkType, long start, long end) {
        NetworkStatsManager manager = context.getSystemService(NetworkStatsManager.class);
        // Without usage access, or when the service fails, the query throws. Any failure is logged
        // and becomes null.
        try {
            return manager.querySummaryForDevice(networkType, null, start, end);
        } catch (Exception e) {
            LogUtils.log("network stats: " + e);
            return null;
        }
    }
}
