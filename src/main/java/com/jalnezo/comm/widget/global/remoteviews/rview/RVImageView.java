package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;
import unnamed.RemoteView;

/** A ImageView of a widget layout, set through its RemoteViews. */
public class RVImageView extends RemoteView {
    /**
     * viewId names the ImageView within the layout that context holds.
     */
    public RVImageView(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
