package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteContext;
import unnamed.RemoteView;

/** A ImageView of a widget layout, set through its RemoteViews. */
public class RVImageView extends RemoteView {
    public RVImageView(RemoteContext context, int viewId) {
        super(context, viewId);
    }
}
