package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

/** A second tap command, for a second tap area, stored under "launch_0". */
public class CommLaunchFeature0 extends AbsCommLaunchFeature {
    public static final String KEY = "launch_0";

    public CommLaunchFeature0(String title) {
        super(KEY, title);
    }

    /**
     * Reads "launch_0", kept apart from "launch" so each tap area has its own command; no default
     * is given.
     */
    public static String getCmd(WidgetStyle style) {
        return (String) style.getVal(null, String.class, KEY);
    }
}
