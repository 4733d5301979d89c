package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;
import unnamed.RemoteView;

/** A FrameLayout of a widget layout, set through its RemoteViews. */
public class RVFrameLayout extends RemoteView {
    /**
     * viewId names the FrameLayout within the layout that context holds.
     */
    public RVFrameLayout(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
