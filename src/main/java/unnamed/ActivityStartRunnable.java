/*
 * Runnable that starts the held intent from the host's activity, or from the context returned by
 * f.b() when no activity is set, logging that fallback. On any throwable it logs the failure, sets
 * the host's h field to "scheme_failed" and calls notify on the shared lock. A thread waiting on
 * that same lock then wakes with the failure recorded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityStartRunnable implements Runnable {
    public final Intent intent;
    public final com.alipay.sdk.m.y.k host;
    public final Object lock;

    public ActivityStartRunnable(com.alipay.sdk.m.y.k host, Intent intent, Object lock) {
        this.host = host;
        this.intent = intent;
        this.lock = lock;
    }

    @Override
    public final void run() {
        try {
            Activity activity = this.host.a;
            if (activity != null) {
                activity.startActivity(this.intent);
            } else {
                com.alipay.sdk.m.m.a.b(this.host.f, "biz", "ErrActNull2", "");
                Context context = this.host.f.b();
                // If both the activity and the context are null, the intent is not started and no
                // failure is signalled through the lock.
                if (context != null) {
                    context.startActivity(this.intent);
                }
            }
        } catch (Throwable th) {
            com.alipay.sdk.m.m.a.a(this.host.f, "biz", "ErrActEx2", th);
            com.alipay.sdk.m.y.k launcher = this.host;
            com.alipay.sdk.m.y.q.a("alipaySdk", "startActivityEx", launcher.a, launcher.f);
            // notify requires holding the lock's monitor, or it throws
            // IllegalMonitorStateException. Writing h before notify means a waiter that reacquires
            // the lock reads "scheme_failed".
            synchronized (this.lock) {
                try {
                    this.host.h = "scheme_failed";
                    this.lock.notify();
                } catch (Throwable th2) {
                    com.alipay.sdk.m.m.a.a(this.host.f, "biz", "BSAResultEx", th2);
                }
            }
        }
    }
}
