package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteContext;
import unnamed.RemoteView;

/** A ProgressBar of a widget layout, set through its RemoteViews. */
public class RVProgressBar extends RemoteView {
    public RVProgressBar(RemoteContext context, int viewId) {
        super(context, viewId);
    }
}
