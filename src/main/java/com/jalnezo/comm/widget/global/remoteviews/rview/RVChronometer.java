package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;

/** A Chronometer of a widget layout, set through its RemoteViews. */
public class RVChronometer extends RVTextView {
    /**
     * Extends RVTextView because a Chronometer is a TextView.
     */
    public RVChronometer(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
