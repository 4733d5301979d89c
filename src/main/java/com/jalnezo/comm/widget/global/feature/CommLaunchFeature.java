package com.jalnezo.comm.widget.global.feature;

import unnamed.WidgetStyle;

/** The command a tap on the widget runs, stored under "launch". */
public class CommLaunchFeature extends AbsCommLaunchFeature {
    public static final String KEY = "launch";

    /**
     * With no title, null is passed to the launch base along with the key.
     */
    public CommLaunchFeature() {
        this(null);
    }

    public CommLaunchFeature(String title) {
        super(KEY, title);
    }

    /**
     * No default command is given here, unlike the readers that take a def.
     */
    public static String getCmd(WidgetStyle style) {
        return (String) style.getVal(null, String.class, KEY);
    }
}
