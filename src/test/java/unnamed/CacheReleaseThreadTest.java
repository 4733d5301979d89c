/*
 * Starts a CacheReleaseThread on a queue holding three items, with a listener that removes one
 * item and counts down a latch on each call. The test passes once three release calls arrive
 * within five seconds and leave the queue empty.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The release thread asks its listener to release while items wait in the queue. */
public class CacheReleaseThreadTest {
    @Test
    public void releasesWhileItemsWait() throws InterruptedException {
        ReleaseQueue queue = new ReleaseQueue();
        // The list is synchronized because the listener removes from it on the release thread,
        // while the test thread reads it afterwards.
        queue.items = Collections.synchronizedList(new ArrayList<>(Collections.nCopies(3, new Object())));
        CountDownLatch released = new CountDownLatch(3);
        ReleaseListener listener = () -> {
            queue.items.remove(0);
            released.countDown();
        };
        CacheReleaseThread thread = new CacheReleaseThread(queue, listener);
        // The thread is a daemon so that, if it keeps looping after the queue empties, it cannot
        // keep the JVM alive at the end of the run.
        thread.setDaemon(true);
        thread.start();
        assertTrue(released.await(5, TimeUnit.SECONDS));
        assertTrue(queue.items.isEmpty());
    }
}
