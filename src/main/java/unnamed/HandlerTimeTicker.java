/*
 * Heartbeat runnable: each run stores the current elapsed realtime in XxxlinHandler.lastTickTime,
 * then reposts itself on the same handler 3333 ms later. One initial post keeps it ticking until
 * its callbacks are removed from that handler.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.xxxlin.core.utils.XxxlinHandler;

public final class HandlerTimeTicker implements Runnable {
    public final Handler handler;

    public HandlerTimeTicker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        XxxlinHandler.lastTickTime = SystemClock.elapsedRealtime();
        this.handler.postDelayed(this, 3333L);
    }
}
