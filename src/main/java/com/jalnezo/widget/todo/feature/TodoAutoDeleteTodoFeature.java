package com.jalnezo.widget.todo.feature;

import unnamed.WidgetStyle;

/** Whether the to-do widget deletes finished to-dos the next day. */
public class TodoAutoDeleteTodoFeature extends AbsAutoDeleteTodoFeature {

    public TodoAutoDeleteTodoFeature() {
        // The shared base gets 3 here; the quadrant widget's twin passes 2.
        super(3);
    }

    /** The radio listener's change (FeatureRadioListener2 kind 3). */
    public static void setAutoDelete(TodoAutoDeleteTodoFeature feature, WidgetStyle style, int checkedId) {
        // The base handles the change for both widgets.
        AbsAutoDeleteTodoFeature.setAutoDelete(feature, style, checkedId);
    }
}
