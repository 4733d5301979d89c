package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;
import unnamed.RemoteView;

/** A TextView of a widget layout, set through its RemoteViews. */
public class RVTextView extends RemoteView {
    /**
     * viewId names the TextView within the layout that context holds.
     */
    public RVTextView(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
