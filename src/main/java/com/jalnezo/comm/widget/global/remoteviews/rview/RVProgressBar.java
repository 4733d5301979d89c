package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;
import unnamed.RemoteView;

/** A ProgressBar of a widget layout, set through its RemoteViews. */
public class RVProgressBar extends RemoteView {
    /**
     * viewId names the ProgressBar within the layout that context holds.
     */
    public RVProgressBar(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
