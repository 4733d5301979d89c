package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteContext;

/** A TextClock of a widget layout, set through its RemoteViews. */
public class RVTextClock extends RVTextView {
    public RVTextClock(RemoteContext context, int viewId) {
        super(context, viewId);
    }
}
