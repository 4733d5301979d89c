package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;

/** A Button of a widget layout, set through its RemoteViews. */
public class RVButton extends RVTextView {
    /**
     * Extends RVTextView because a Button is a TextView.
     */
    public RVButton(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
