package com.jalnezo.comm.widget.sdk;

import unnamed.WidgetInfo;
import unnamed.WidgetStyle;

/**
 * One saved widget: its declaration, its live instance and its serial id.
 */
public class WidgetData {
    public final WidgetInfo info;
    public final SDKWidget sdkWidget;
    public final String widgetSerialId;

    /**
     * The references never change after construction.
     */
    public WidgetData(WidgetInfo info, SDKWidget sdkWidget, String widgetSerialId) {
        this.info = info;
        this.sdkWidget = sdkWidget;
        this.widgetSerialId = widgetSerialId;
    }

    /** A change to a saved widget: deleted, or else its new style. */
    public static class Change {
        public final boolean deleted;
        /**
         * Only meaningful when deleted is false; a deletion needs no style.
         */
        public final WidgetStyle style;

        public Change(boolean deleted, WidgetStyle style) {
            this.deleted = deleted;
            this.style = style;
        }
    }
}
