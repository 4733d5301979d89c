package com.jalnezo.comm.widget.global.activity;

/** One shortcut row of {@link PickShortcutActivity}, with the handler its click goes to. */
public class ShortcutPickHolder {
    public final PickShortcutActivity.ShortcutClickHandler clickHandler;

    public ShortcutPickHolder(PickShortcutActivity.ShortcutClickHandler clickHandler) {
        // Fixed at construction, so a row's clicks always reach the same handler.
        this.clickHandler = clickHandler;
    }
}
