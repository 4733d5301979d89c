package com.jalnezo.comm.widget.sdk;

import java.util.Map;

/** Configurations of saved widgets that arrive from outside the editor. */
public final class WidgetConfigs {
    /**
     * Holds only nested types, so no instance is ever made.
     */
    private WidgetConfigs() {
    }

    /** The style values for the saved widget widgetSerialId. */
    public static class WidgetConfigData {
        public String widgetSerialId;
        /**
         * Style values keyed by style key, for that saved widget.
         */
        public Map<String, Object> style;
    }
}
