package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;
import unnamed.RemoteView;

/** A ListView of a widget layout, set through its RemoteViews. */
public class RVListView extends RemoteView {
    /**
     * viewId names the ListView within the layout that context holds.
     */
    public RVListView(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
