/*
 * Keeps one shared BatteryInfo up to date from ACTION_BATTERY_CHANGED. refresh reads the sticky
 * broadcast at once and registers the receiver; after that, each broadcast rewrites the shared
 * fields and then calls every callback with that same object. Callbacks can be added or removed
 * while the loop runs, since the copy-on-write list iterates a snapshot.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The battery state from the system's battery broadcasts, and the callbacks told of each change. */
public final class BatteryMonitor {
    public static final BatteryInfo batteryInfo = new BatteryInfo();
    public static final List<BatteryCallback<BatteryInfo>> callbacks = new CopyOnWriteArrayList<>();
    private static Context registeredOn;

    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            read(intent);
            for (BatteryCallback<BatteryInfo> callback : callbacks) {
                callback.call(batteryInfo);
            }
        }
    };

    private BatteryMonitor() {
    }

    /** Reads the current battery state and listens for its changes from now on. */
    public static void refresh() {
        Context context = AppContextProvider.get();
        Intent sticky;
        // Registers the receiver only when the app context differs from the last one used. Later
        // calls pass a null receiver, which just returns the sticky intent without registering a
        // second time.
        if (registeredOn != context) {
            registeredOn = context;
            sticky = context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } else {
            sticky = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
        if (sticky != null) {
            read(sticky);
        }
    }

    private static void read(Intent intent) {
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scales the level to a percent: level 3 of scale 4 gives 75, and the integer division
        // truncates any fraction.
        batteryInfo.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale;
        batteryInfo.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
    }
}
