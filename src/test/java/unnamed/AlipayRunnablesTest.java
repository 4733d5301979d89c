/*
 * Runs ActivityStartRunnable and ActNotCreatedRunnable directly against a launcher built over a
 * started Robolectric activity. The first test covers both outcomes of a start. In a plain start,
 * Robolectric records the intent. In the failing start, checkActivities(true) makes unresolved
 * intents throw, and the runnable must then wake a thread blocked on the lock passed in. The
 * second test sets a config JSON, runs the not-created runnable, and restores the config before it
 * asserts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alipay.sdk.m.w.a;
import com.alipay.sdk.m.y.k;
import com.jalnezo.comm.widget.sdk.Fresh;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payment SDK's launcher runnables, on the SDK's own launcher and pay context, run as the SDK runs them. */
@RunWith(RobolectricTestRunner.class)
public class AlipayRunnablesTest {
    private Activity activity;
    private k launcher;

    @Before
    public void fresh() throws Exception {
        Fresh.app();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.alipay.sdk.m.w.b.c().a(activity);
        launcher = new k(activity, new a(activity, "", "pay"), null);
    }

    @Test
    public void startOrReportSchemeFailedToTheWaitingPayThread() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // A fresh Object is the lock here and nobody waits on it, so this run only has to start
        // the intent.
        new ActivityStartRunnable(launcher, intent, new Object()).run();
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());

        // From here on, starting an intent that no activity resolves throws, and that is how the
        // failure branch is reached.
        shadowOf(activity.getApplication()).checkActivities(true);
        Object lock = new Object();
        Thread payThread = new Thread(() -> {
            synchronized (lock) {
                try {
                    lock.wait();
                } catch (InterruptedException ignored) {
                }
            }
        });
        payThread.start();
        // The loop spins until the pay thread is parked in wait(). Running the runnable earlier
        // could notify before anyone waits, and that notify would be lost.
        while (payThread.getState() != Thread.State.WAITING) {
            Thread.yield();
        }
        new ActivityStartRunnable(launcher, intent, lock).run();
        // The join is bounded: if the runnable never notifies, the thread stays alive and the next
        // assertion fails instead of hanging the run.
        payThread.join(5000);
        assertFalse(payThread.isAlive());
        assertEquals("scheme_failed", launcher.h);
    }

    @Test
    public void entranceNotCreatedDeliversTheDefaultResult() {
        // A one-element array lets the lambda write the delivered result.
        String[] delivered = new String[1];
        // The flag is set only for this run and reset to {} right after, before the assertions can
        // throw.
        com.alipay.sdk.m.o.b.i().a("{\"enableStartActivityFallback\":true}");
        new ActNotCreatedRunnable(launcher, result -> delivered[0] = result).run();
        com.alipay.sdk.m.o.b.i().a("{}");
        assertEquals(com.alipay.sdk.m.l.b.a(), delivered[0]);
        assertTrue(launcher.f.i());
    }
}
