package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;
import unnamed.RemoteView;

/** A GridView of a widget layout, set through its RemoteViews. */
public class RVGridView extends RemoteView {
    /**
     * viewId names the GridView within the layout that context holds.
     */
    public RVGridView(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
