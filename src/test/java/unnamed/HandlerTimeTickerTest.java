/*
 * Posts a HandlerTimeTicker on the main looper and drives Robolectric's clock. It checks that the
 * ticker writes the current time into XxxlinHandler.lastTickTime when it runs, and writes it again
 * once it has rescheduled itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.xxxlin.core.utils.XxxlinHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The heartbeat: posted once, it stamps the time and stamps it again every 3.3 s. */
@RunWith(RobolectricTestRunner.class)
public class HandlerTimeTickerTest {
    @Test
    public void stampsTheTimeAndReschedulesItself() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new HandlerTimeTicker(handler));
        // idle() runs the tasks that are due without moving the clock, so the stamp must equal the
        // current elapsed time.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SystemClock.elapsedRealtime(), XxxlinHandler.lastTickTime);

        long first = XxxlinHandler.lastTickTime;
        // Advancing 3333 ms must end on a fresh tick: the stamp reads first + 3333, so a tick ran
        // exactly at that mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3333));
        assertEquals(first + 3333, XxxlinHandler.lastTickTime);
    }
}
