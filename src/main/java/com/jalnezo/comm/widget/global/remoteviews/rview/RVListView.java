package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteContext;
import unnamed.RemoteView;

/** A ListView of a widget layout, set through its RemoteViews. */
public class RVListView extends RemoteView {
    public RVListView(RemoteContext context, int viewId) {
        super(context, viewId);
    }
}
