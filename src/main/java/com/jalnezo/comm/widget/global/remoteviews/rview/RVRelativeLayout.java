package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;
import unnamed.RemoteView;

/** A RelativeLayout of a widget layout, set through its RemoteViews. */
public class RVRelativeLayout extends RemoteView {
    /**
     * viewId names the RelativeLayout within the layout that context holds.
     */
    public RVRelativeLayout(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
