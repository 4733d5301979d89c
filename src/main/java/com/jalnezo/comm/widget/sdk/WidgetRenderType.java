package com.jalnezo.comm.widget.sdk;

/**
 * Where a widget is being drawn: on the home screen, in its editor, or as a catalogue item.
 */
public enum WidgetRenderType {
    /**
     * Same order as the class comment: home screen, editor, catalogue item.
     */
    FAVORITE,
    DESIGN,
    ITEM
}
