/*
 * Adapts the grid layout's per-cell view factory to the 4x2 calendar widget. It stores the
 * widget's render settings once, and for each day index forwards them, together with that cell's
 * data, to the widget's RemoteViews builder.
 */
package unnamed;

import android.widget.RemoteViews;

import com.jalnezo.widget.calendar.CalendarPure4x2Widget;

public final class CalendarRemoteViewsFactory implements AutoScalingGridLayout.ViewFactory {

    public final WidgetRenderResource resource;
    public final int startIndex;
    public final int endIndex;
    public final int cellSize;
    public final boolean showEvents;
    public final DataSource dataSource;
    public final int widgetId;

    public CalendarRemoteViewsFactory(WidgetRenderResource resource, int startIndex, int endIndex, int cellSize, boolean showEvents, DataSource dataSource, int widgetId) {
        this.resource = resource;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.cellSize = cellSize;
        this.showEvents = showEvents;
        this.dataSource = dataSource;
        this.widgetId = widgetId;
    }

    /**
     * data must be a CalendarEventData or null; any other type throws ClassCastException at the
     * cast.
     */
    @Override
    public final RemoteViews createView(int dayIndex, Object data) {
        return CalendarPure4x2Widget.createRemoteViews(resource, startIndex, endIndex, cellSize, showEvents, dataSource, widgetId, dayIndex, (CalendarEventData) data);
    }
}
