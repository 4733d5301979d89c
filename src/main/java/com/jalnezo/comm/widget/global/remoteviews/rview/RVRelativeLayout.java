package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteContext;
import unnamed.RemoteView;

/** A RelativeLayout of a widget layout, set through its RemoteViews. */
public class RVRelativeLayout extends RemoteView {
    public RVRelativeLayout(RemoteContext context, int viewId) {
        super(context, viewId);
    }
}
