package com.jalnezo.comm.widget.global.utils;

/** App shortcuts (launcher shortcuts of installed apps). */
public final class ShortcutUtils {

    /** One shortcut: its app and its id within the app. */
    public static class ShortcutItem {
        /**
         * A shortcutId is unique only within its packageName, so the two fields identify a
         * shortcut together.
         */
        public String packageName;
        public String shortcutId;
    }
}
