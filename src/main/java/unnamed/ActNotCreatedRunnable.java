package unnamed;

import com.alipay.sdk.app.APayEntranceActivity;

/**
 * Reports when the entrance activity was never created, and optionally fails fast.
 */
public final class ActNotCreatedRunnable implements Runnable {
    public final APayEntranceActivity.u370 callback;
    public final PayLauncher host;

    public ActNotCreatedRunnable(PayLauncher launcher, EntranceCallback entranceCallback) {
        this.host = launcher;
        this.callback = entranceCallback;
    }

    @Override
    public final void run() {
        PayLauncher launcher = this.host;
        BizContext bizContext = launcher.bizContext;
        if (bizContext != null && !bizContext.activityCreated) {
            BizLogger.logEvent(bizContext, "biz", "ErrActNotCreated", "");
            // resultSent is set before the default result is delivered, which marks the result as
            // already sent.
            if (DynamicConfig.getInstance().failFastOnActNotCreated) {
                this.host.bizContext.resultSent = true;
                this.callback.a(PurchaseNavigator.defaultResult());
            }
        }
    }
}
