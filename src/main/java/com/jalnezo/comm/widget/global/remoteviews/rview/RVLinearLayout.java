package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetRemoteViews;
import unnamed.RemoteView;

/** A LinearLayout of a widget layout, set through its RemoteViews. */
public class RVLinearLayout extends RemoteView {
    /**
     * viewId names the LinearLayout within the layout that context holds.
     */
    public RVLinearLayout(WidgetRemoteViews context, int viewId) {
        super(context, viewId);
    }
}
