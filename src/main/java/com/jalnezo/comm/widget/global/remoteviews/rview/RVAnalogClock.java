package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;
import unnamed.RemoteView;

/** A AnalogClock of a widget layout, set through its RemoteViews. */
public class RVAnalogClock extends RemoteView {
    /**
     * viewId names the AnalogClock within the layout that context holds.
     */
    public RVAnalogClock(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
