package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteContext;

/** A ImageButton of a widget layout, set through its RemoteViews. */
public class RVImageButton extends RVImageView {
    public RVImageButton(RemoteContext context, int viewId) {
        super(context, viewId);
    }
}
