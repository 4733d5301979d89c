/*
 * Builds render-layer objects on a WidgetRenderResource for the SoundWidget info and applies them
 * into a plain FrameLayout, then reads the inflated views back. Grids and lists are filled with
 * populate() before apply(). Holders are checked for the view ids their fields point at. The
 * resource itself is checked for its data store, its size taken from the launcher's options and
 * the extras of the pending intents it makes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.Fresh;
import com.jalnezo.comm.widget.sdk.WidgetRenderType;
import com.jalnezo.widget.interesting.SoundWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The render layer: holders, grids and the per-render resource, applied as the launcher would. */
@RunWith(RobolectricTestRunner.class)
public class RenderLayerTest {
    /**
     * Shared by each test: the application, the registry's info for SoundWidget, and the parent
     * that every apply() inflates into.
     */
    private Application app;
    private WidgetInfo info;
    private FrameLayout parent;

    @Before
    public void setUp() throws Exception {
        Fresh.app();
        app = RuntimeEnvironment.getApplication();
        info = AppWidgetCenter.get().getWidgetInfo(SoundWidget.class);
        parent = new FrameLayout(app);
    }

    /**
     * Gives a resource of the given type with serial s1 and an empty style. Tests pass -1 unless
     * they use a widget id created through the launcher shadow.
     */
    private WidgetRenderResource res(WidgetRenderType type, int appWidgetId) {
        return new WidgetRenderResource(type, app, info, "s1", appWidgetId, new WidgetStyle());
    }

    @Test
    public void calendarGridFillsRowsOfDayCells() {
        Calendar today = Calendar.getInstance();
        DataSource month = new DataSource(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today);
        WidgetRenderResource res = res(WidgetRenderType.FAVORITE, -1);
        // the month starts on the grid's third cell: the first two are empty
        AutoScalingGridLayout<CalendarEventData> grid = new AutoScalingGridLayout<>(res,
                new CalendarRemoteViewsFactory(res, 2, 31, 40, true, month, 1), 7, 2);
        // With 7 columns and 2 rows there are 14 cells, and the two leading nulls leave cells 0
        // and 1 without a day view. Cell 2 shows 1, and cell 13, eleven cells on, shows 12. The
        // second, empty populate still leaves fourteen cells.
        grid.populate(Arrays.asList(null, null, new CalendarEventData("e", "Dentist", 0, true)));
        grid.populate(Collections.emptyList());
        GridLayout cells = grid.apply(app, parent).findViewById(R.id.grid_layout);
        assertEquals(7, cells.getColumnCount());
        assertEquals(14, cells.getChildCount());
        assertNull(cells.getChildAt(0).findViewById(R.id.calendar_day_tv));
        assertEquals("1", ((TextView) cells.getChildAt(2).findViewById(R.id.calendar_day_tv)).getText().toString());
        assertEquals("12", ((TextView) cells.getChildAt(13).findViewById(R.id.calendar_day_tv)).getText().toString());
    }

    @Test
    public void unsupportedColumnCountGivesOneCellPerRow() {
        WidgetRenderResource res = res(WidgetRenderType.FAVORITE, -1);
        // The factory returns null for every cell. A column count of 13 becomes one column, so
        // three rows give three cells.
        AutoScalingGridLayout<Object> grid = new AutoScalingGridLayout<>(res, (index, meta) -> null, 13, 3);
        grid.populate(Collections.emptyList());
        GridLayout cells = grid.apply(app, parent).findViewById(R.id.grid_layout);
        assertEquals(1, cells.getColumnCount());
        assertEquals(3, cells.getChildCount());
    }

    @Test
    public void quickStartListRefillsInsteadOfStacking() {
        WidgetRenderResource res = res(WidgetRenderType.FAVORITE, -1);
        // Three slots per row and two rows; each populate call gets the same single item.
        AutoScalingListLayout<ParcelableInfo> list = new AutoScalingListLayout<>(res,
                new GridItemSource(res, 40, new WidgetStyle(), Color.BLACK, true), 3, 2);
        list.populate(Collections.singletonList(new ParcelableInfo("Me", app.getPackageName(), 0)));
        list.populate(Collections.singletonList(new ParcelableInfo("Me", app.getPackageName(), 0)));
        ViewGroup rows = list.apply(app, parent).findViewById(R.id.view_root);
        assertEquals(2, rows.getChildCount());
        ViewGroup firstRow = (ViewGroup) rows.getChildAt(0);
        assertEquals(3, firstRow.getChildCount());
        TextView name = firstRow.getChildAt(0).findViewById(R.id.quick_start_item_name_tv);
        assertEquals("Me", name.getText().toString());
        // Had the second populate appended, the repeated item would fill the first row's second
        // slot; instead it stays an empty group.
        assertEquals(0, ((ViewGroup) firstRow.getChildAt(1)).getChildCount());
    }

    @Test
    public void weatherChildBindsItsCell() {
        // Text set on gridLayout lands in R.id.date, and text set on iconTwo lands in R.id.tem.
        // getContext() gives what apply() inflates.
        WeatherChildView child = WeatherChildView.create(res(WidgetRenderType.FAVORITE, -1));
        child.gridLayout.setText("Mon");
        child.iconTwo.setText("21°");
        android.view.View cell = child.getContext().apply(app, parent);
        assertEquals("Mon", ((TextView) cell.findViewById(R.id.date)).getText().toString());
        assertEquals("21°", ((TextView) cell.findViewById(R.id.tem)).getText().toString());
    }

    @Test
    public void includedItemListIsBoundUnderItsIncludeId() {
        CalendarLayout layout = new CalendarLayout(new WidgetRemoteViews(res(WidgetRenderType.FAVORITE, -1), R.layout.appwidget_initial), 1);
        // The item holder inside CalendarLayout is an ItemHolder whose list points at R.id.item.
        assertEquals(R.id.item, ((ItemHolder) layout.itemHolder).itemLayout.viewId);
    }

    @Test
    public void holderFieldsHoldTheViewsTheirNamesSay() {
        WidgetRemoteViews ctx = new WidgetRemoteViews(res(WidgetRenderType.FAVORITE, -1), R.layout.appwidget_initial);
        BlockLayout block = new BlockLayout(ctx, 0);
        assertEquals(R.id.item_title1, block.titleView.viewId);
        assertEquals(R.id.item_time1, block.countNumView.viewId);
        // MultiStyleWidgetLayout and EventOrAirConditionLayout read the same ids, week_tv_1 and
        // month_tv, from one layout context, each under its own field names.
        MultiStyleWidgetLayout week = new MultiStyleWidgetLayout(ctx, 0);
        assertEquals(R.id.week_tv_1, week.weekTv1Text.viewId);
        assertEquals(R.id.week_tv_7, week.weekTv7Node.viewId);
        assertEquals(R.id.month_tv, week.titleTv.viewId);
        EventOrAirConditionLayout events = new EventOrAirConditionLayout(ctx, 0);
        assertEquals(R.id.week_tv_1, events.weekDay1Node.viewId);
        assertEquals(R.id.month_tv, events.monthNode.viewId);
        assertEquals(R.id.wrap_calendar, events.wrapCalendarNode.viewId);
    }

    @Test
    public void renderResourceStoresSizeAndClicks() {
        // design renders keep their data in the attributes, item renders in a throwaway map
        Map<String, String> attributes = new HashMap<>();
        new WidgetRenderResource(WidgetRenderType.DESIGN, app, info, "s1", -1, new WidgetStyle(), attributes)
                .getDataStore().putString("k", "v");
        assertEquals("v", attributes.get("k"));
        assertEquals("d", res(WidgetRenderType.ITEM, -1).getDataStore().getString("k", "d"));

        // a placed widget takes its size from the launcher's options (portrait: min width, max height)
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Robolectric creates a widget id for FrameWorkWidget, and the options give width and
        // height in dp.
        int id = shadowOf(manager).createWidget(FrameWorkWidget.class, R.layout.appwidget_initial);
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 100);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 50);
        manager.updateAppWidgetOptions(id, options);
        float density = app.getResources().getDisplayMetrics().density;
        AppWidgetCenter.get();
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putInt("widget_orientation", 1).commit();
        // Each dp value is scaled by density and rounded half up by adding 0.5 before truncation.
        // For example, at density 1.5, 100 dp gives (int) 150.5 = 150 and 50 dp gives 75.
        assertEquals(new Point((int) (100 * density + 0.5f), (int) (50 * density + 0.5f)), res(WidgetRenderType.FAVORITE, id).getWidgetSize());

        // The pending intent's saved intent carries the system widget id, the serial s1 and a
        // _widget_id of 158 as extras.
        PendingIntent click = res(WidgetRenderType.FAVORITE, id).createPendingIntent(new Intent("tap"));
        Intent sent = shadowOf(click).getSavedIntent();
        assertEquals(id, sent.getIntExtra("_system_widget_id", 0));
        assertEquals("s1", sent.getStringExtra("_widget_serial_id"));
        assertEquals(158, sent.getIntExtra("_widget_id", 0));
    }
}
