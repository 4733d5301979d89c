package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts an activity for the launcher and reports failure to a thread waiting on the lock.
 */
public final class ActivityStartRunnable implements Runnable {
    public final Intent intent;
    public final PayLauncher host;
    public final Object lock;

    public ActivityStartRunnable(PayLauncher launcher, Intent intent, Object obj) {
        this.host = launcher;
        this.intent = intent;
        this.lock = obj;
    }

    @Override
    public final void run() {
        try {
            Activity activity = this.host.activity;
            if (activity != null) {
                activity.startActivity(this.intent);
            } else {
                BizLogger.logEvent(this.host.bizContext, "biz", "ErrActNull2", "");
                Context context = this.host.bizContext.context;
                if (context != null) {
                    context.startActivity(this.intent);
                }
            }
        } catch (Throwable th) {
            BizLogger.logException(this.host.bizContext, "biz", "ErrActEx2", th);
            PayLauncher launcher = this.host;
            StartupReporter.report(launcher.activity, launcher.bizContext, "startActivityEx");
            // The waiting thread reads the result after being notified, so it is set under the
            // same lock first.
            synchronized (this.lock) {
                try {
                    this.host.result = "scheme_failed";
                    this.lock.notify();
                } catch (Throwable th2) {
                    BizLogger.logException(this.host.bizContext, "biz", "BSAResultEx", th2);
                }
            }
        }
    }
}
