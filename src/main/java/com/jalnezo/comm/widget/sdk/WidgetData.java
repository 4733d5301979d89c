package com.jalnezo.comm.widget.sdk;

import unnamed.WidgetInfo;

/**
 * One saved widget: its declaration, its live instance and its serial id.
 */
public class WidgetData {
    public final WidgetInfo info;
    public final SDKWidget sdkWidget;
    public final String widgetSerialId;

    public WidgetData(WidgetInfo info, SDKWidget sdkWidget, String widgetSerialId) {
        this.info = info;
        this.sdkWidget = sdkWidget;
        this.widgetSerialId = widgetSerialId;
    }
}
