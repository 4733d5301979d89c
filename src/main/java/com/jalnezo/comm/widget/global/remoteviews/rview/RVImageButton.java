package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;

/** A ImageButton of a widget layout, set through its RemoteViews. */
public class RVImageButton extends RVImageView {
    /**
     * Extends RVImageView because an ImageButton is an ImageView.
     */
    public RVImageButton(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
