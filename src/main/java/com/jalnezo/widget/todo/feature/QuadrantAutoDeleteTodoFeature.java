package com.jalnezo.widget.todo.feature;

import unnamed.WidgetStyle;

/** Whether the quadrant to-do widget deletes finished to-dos the next day. */
public class QuadrantAutoDeleteTodoFeature extends AbsAutoDeleteTodoFeature {

    public QuadrantAutoDeleteTodoFeature() {
        // The shared base gets 2 here; the to-do widget's twin passes 3.
        super(2);
    }

    /** The radio listener's change (FeatureRadioListener2 kind 2). */
    public static void setAutoDelete(QuadrantAutoDeleteTodoFeature feature, WidgetStyle style, int checkedId) {
        // The base handles the change for both widgets.
        AbsAutoDeleteTodoFeature.setAutoDelete(feature, style, checkedId);
    }
}
