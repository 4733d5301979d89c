package com.jalnezo.comm.widget.sdk;

/** Told when a saved widget changed (registered with AppWidgetCenter.addCallback). */
public interface WidgetCallback {
    /**
     * serialId names the saved widget whose data or style changed.
     */
    void onWidgetChanged(String serialId);
}
