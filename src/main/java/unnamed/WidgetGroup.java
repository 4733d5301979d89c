/*
 * A ConstraintWidget helper that keeps its children in a growable array, with widgetCount marking
 * how many slots are in use. copy rebuilds that list through a source-to-copy map, and
 * addChildrenTo hands every child to an analyzer WidgetGroup before searching for dependents of
 * each.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Helper;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A constraint widget that keeps a growing list of child widgets.
 */
public class WidgetGroup extends ConstraintWidget implements Helper {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    @Override public final void removeAllIds() {
        this.widgetCount = 0;
        // Nulling the slots drops references to old children while keeping the array's capacity.
        Arrays.fill(this.widgets, null);
    }

    @Override public void updateConstraints(ConstraintWidgetContainer container) {

    }

    /**
     * Add a widget inside of the container
     *
     * @param widget the widget to add as a child
     */
    @Override public final void add(ConstraintWidget widget) {
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        // Capacity doubles when full: with 4 slots in use, the fifth add grows the array to 8.
        if (this.widgetCount + 1 > this.widgets.length) {
            this.widgets = Arrays.copyOf(this.widgets, this.widgets.length * 2);
        }
        this.widgets[this.widgetCount] = widget;
        this.widgetCount = this.widgetCount + 1;
    }


    @Override public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, map);
        WidgetGroup container = (WidgetGroup) src;

        this.widgetCount = 0;
        int count = container.widgetCount;
        for (int i = 0; i < count; i++) {
            // add ignores null, so a source child absent from the map is dropped and the count
            // ends lower than the source's.
            this.add(map.get(container.widgets[i]));
        }
    }

    public final void addChildrenTo(int group, androidx.constraintlayout.core.widgets.analyzer.WidgetGroup container, ArrayList groups) {
        for (int j = 0; j < widgetCount; j++) {
            ConstraintWidget widget = widgets[j];
            container.add(widget);
        }
        // This second pass starts only after every child is in container.
        for (int i = 0; i < this.widgetCount; i++) {
            Grouping.findDependents(this.widgets[i], group, groups, container);
        }
    }

}
