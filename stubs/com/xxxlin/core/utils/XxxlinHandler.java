/*
 * Stand-in for XxxlinHandler of the developer's own "xxxlin core" Android library, which no
 * registry serves. Only the member the app uses: the main-thread heartbeat time that
 * HandlerTimeTicker writes.
 */
package com.xxxlin.core.utils;

public final class XxxlinHandler {
    /** SystemClock.elapsedRealtime() of the last main-thread heartbeat. */
    public static volatile long lastTickTime;

    private XxxlinHandler() {
    }
}
