/*
 * Runnable that acts only when the host's f value is non-null and its h() returns false. It then
 * records an ErrActNotCreated biz event. If the o.b singleton's y() also returns true, it calls
 * f.b(true) and passes the result of l.b.a() to the callback.
 */
package unnamed;

import com.alipay.sdk.app.APayEntranceActivity;

public final class ActNotCreatedRunnable implements Runnable {
    public final APayEntranceActivity.a callback;
    public final com.alipay.sdk.m.y.k host;

    public ActNotCreatedRunnable(com.alipay.sdk.m.y.k host, APayEntranceActivity.a callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void run() {
        com.alipay.sdk.m.w.a bizContext = this.host.f;
        // When f is null or h() returns true, run does nothing: no event is logged and the
        // callback is not called.
        if (bizContext != null && !bizContext.h()) {
            com.alipay.sdk.m.m.a.b(bizContext, "biz", "ErrActNotCreated", "");
            if (com.alipay.sdk.m.o.b.i().y()) {
                this.host.f.b(true);
                this.callback.a(com.alipay.sdk.m.l.b.a());
            }
        }
    }
}
