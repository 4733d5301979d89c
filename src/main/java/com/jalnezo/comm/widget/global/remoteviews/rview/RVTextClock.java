package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;

/** A TextClock of a widget layout, set through its RemoteViews. */
public class RVTextClock extends RVTextView {
    /**
     * Extends RVTextView because a TextClock is a TextView.
     */
    public RVTextClock(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
