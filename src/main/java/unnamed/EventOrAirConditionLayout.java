/*
 * Builds view handles for a widget with two layouts chosen by layoutVariant. Variant 0 builds a
 * calendar page with an event area, seven weekday texts and a month label. Every other value
 * builds an air-condition panel of screen, temperature, status and wind images. The constructor
 * sets the variant, map and context, then bindViews runs the matching branch, chaining binder
 * calls that register each view in viewMap and return the next. The two branches reuse the same
 * fields for different views, so a field's meaning and even its runtime type depend on the
 * variant, and code that reads the fields must know which branch ran.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class EventOrAirConditionLayout implements ContextHolder {

    public final WidgetRemoteViews context;
    /**
     * Raw map from boxed resource id to view handle, filled by bindViews.
     */
    public final HashMap viewMap;
    public final int layoutVariant;

    public RVRelativeLayout wgtViewLayout;
    public RVImageView squareImage;
    public RVRelativeLayout calendarLayout;
    public RVLinearLayout weekBgLayout;
    public RVFrameLayout viewFrameLayout;
    /**
     * Typed Object because it holds a FlexWidgetLayout in variant 0 but the air_condition_screen_3
     * image view in every other variant.
     */
    public Object calendarEventHolder;
    /**
     * These RemoteView fields hold text, linear layout or image handles depending on the branch;
     * the bindViews branches show which view each one gets.
     */
    public RemoteView monthNode;
    public RemoteView wrapCalendarNode;
    public RemoteView weekLayoutNode;
    public RemoteView weekDay1Node;
    public RemoteView weekDay2Node;
    public RemoteView weekDay3Node;
    public RemoteView weekDay4Node;
    public RemoteView weekDay5Node;
    public RemoteView weekDay6Node;
    public RemoteView weekDay7Node;
    public RVRelativeLayout parentLayout;
    public RemoteView bgNode;

    /**
     * Both paths assign the same fields and call bindViews. The variant and context are set first
     * because bindViews switches on one and hands the other to every binder.
     */
    public EventOrAirConditionLayout(WidgetRemoteViews context, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        if (layoutVariant != 1) {
            viewMap = new HashMap<>();
            this.context = context;
            bindViews();
            return;
        }
        viewMap = new HashMap<>();
        this.context = context;
        bindViews();
    }

    @Override
    public final WidgetRemoteViews getContext() {
        return context;
    }

    // Each binder call registers the given view under its id and creates the next view in the chain.
    public final void bindViews() {

        switch (layoutVariant) {
            case 0: {

                // parentLayout is stored in a field as it is passed on, and the binder registers
                // it under parent_layout.
                wgtViewLayout = ViewBinder.putRelativeNewRelative(
                    viewMap, R.id.parent_layout,
                    parentLayout = new RVRelativeLayout(context, R.id.parent_layout),
                    context, R.id.wgt_view_layout
                );

                viewFrameLayout = ChildViewBinder.putRelativeNewFrame(
                    viewMap, R.id.wgt_view_layout,
                    wgtViewLayout,
                    context, R.id.bg_layout
                );

                // In this branch bgNode is the calendar_event_layout frame, which ends the first
                // chain. The cast on the next line assumes the binder produced a frame and would
                // throw ClassCastException if it did not.
                bgNode = ChildViewBinder.putFrameNewFrame(
                    viewMap, R.id.bg_layout,
                    viewFrameLayout,
                    context, R.id.calendar_event_layout
                );
                viewMap.put(R.id.calendar_event_layout, (RVFrameLayout) bgNode);

                // The event area is a separate FlexWidgetLayout built on the same context with
                // variant 0. Its frameLayout is then replaced by an item1 linear layout, and this
                // method puts neither into viewMap.
                FlexWidgetLayout eventLayout = new FlexWidgetLayout(context, 0);
                calendarEventHolder = eventLayout;
                eventLayout.frameLayout = new RVLinearLayout(context, R.id.item1);

                // calendarLayout seeds the second chain and reaches the map through the next
                // binder call. The image created from it is keyed week_bg_layout and stored in
                // squareImage.
                calendarLayout = new RVRelativeLayout(context, R.id.calendar_layout);

                squareImage = ViewBinder.putRelativeNewImage(
                    viewMap, R.id.calendar_layout,
                    calendarLayout,
                    context, R.id.week_bg_layout
                );

                weekBgLayout = ChildViewBinder.putImageNewLinear(
                    viewMap, R.id.week_bg_layout,
                    squareImage,
                    context, R.id.week_layout
                );

                // From here each node is typed as RemoteView, so the next call must cast it back
                // to the concrete type its binder created; a mismatched cast throws
                // ClassCastException when the view set is built. Each field holds the view its
                // name says: the week layout, its seven day texts, the month text and its wrapper.
                weekLayoutNode = weekBgLayout;
                weekDay1Node = ChildViewBinder.putLinearNewText(
                    viewMap, R.id.week_layout,
                    weekBgLayout,
                    context, R.id.week_tv_1
                );

                weekDay2Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_1,
                    (RVTextView) weekDay1Node,
                    context, R.id.week_tv_2
                );

                weekDay3Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_2,
                    (RVTextView) weekDay2Node,
                    context, R.id.week_tv_3
                );

                weekDay4Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_3,
                    (RVTextView) weekDay3Node,
                    context, R.id.week_tv_4
                );

                weekDay5Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_4,
                    (RVTextView) weekDay4Node,
                    context, R.id.week_tv_5
                );

                weekDay6Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_5,
                    (RVTextView) weekDay5Node,
                    context, R.id.week_tv_6
                );

                weekDay7Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_6,
                    (RVTextView) weekDay6Node,
                    context, R.id.week_tv_7
                );

                monthNode = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_7,
                    (RVTextView) weekDay7Node,
                    context, R.id.month_tv
                );

                wrapCalendarNode = ViewBinder.putTextNewFrame(
                    viewMap, R.id.month_tv,
                    (RVTextView) monthNode,
                    context, R.id.wrap_calendar
                );

                // wrap_calendar ends the chain and is put in here. wgt_top_layout gets a fresh
                // frame of its own that is linked to nothing else in this branch.
                viewMap.put(R.id.wrap_calendar, wrapCalendarNode);
                viewMap.put(R.id.wgt_top_layout, new RVFrameLayout(context, R.id.wgt_top_layout));

                break;

            }
            // Every variant except 0 ends up here, so 1 and, for example, 3 both build the
            // air-condition panel.
            default: {

                wgtViewLayout = ViewBinder.putRelativeNewRelative(
                    viewMap, R.id.parent_layout,
                    parentLayout = new RVRelativeLayout(context, R.id.parent_layout),
                    context, R.id.wgt_view_layout
                );

                // In this branch the image after wgt_view_layout is keyed square, and that short
                // chain ends with the manual put below.
                squareImage = ViewBinder.putRelativeNewImage(
                    viewMap, R.id.wgt_view_layout,
                    wgtViewLayout,
                    context, R.id.square
                );
                viewMap.put(R.id.square, squareImage);

                // A fresh bg_layout relative layout, kept in calendarLayout, seeds the main chain.
                // Here bgNode is the air_condition_img image, not a frame as in variant 0.
                bgNode = ViewBinder.putRelativeNewImage(
                    viewMap, R.id.bg_layout,
                    calendarLayout = new RVRelativeLayout(context, R.id.bg_layout),
                    context, R.id.air_condition_img
                );

                // In this branch the fields hold the air-condition screens: monthNode screen 1,
                // wrapCalendarNode screen 2, calendarEventHolder screen 3, weekLayoutNode screen
                // 4, weekDay1Node screen 5 and weekDay2Node screen 6. Each cast back to
                // RVImageView matches the putImageNewImage call that produced the value.
                monthNode = ViewBinder.putImageNewImage(
                    viewMap, R.id.air_condition_img,
                    (RVImageView) bgNode,
                    context, R.id.air_condition_screen_1
                );

                wrapCalendarNode = ViewBinder.putImageNewImage(
                    viewMap, R.id.air_condition_screen_1,
                    (RVImageView) monthNode,
                    context, R.id.air_condition_screen_2
                );

                calendarEventHolder = ViewBinder.putImageNewImage(
                    viewMap, R.id.air_condition_screen_2,
                    (RVImageView) wrapCalendarNode,
                    context, R.id.air_condition_screen_3
                );

                weekLayoutNode = ViewBinder.putImageNewImage(
                    viewMap, R.id.air_condition_screen_3,
                    (RVImageView) calendarEventHolder,
                    context, R.id.air_condition_screen_4
                );

                weekDay1Node = ViewBinder.putImageNewImage(
                    viewMap, R.id.air_condition_screen_4,
                    (RVImageView) weekLayoutNode,
                    context, R.id.air_condition_screen_5
                );

                weekDay2Node = ViewBinder.putImageNewImage(
                    viewMap, R.id.air_condition_screen_5,
                    (RVImageView) weekDay1Node,
                    context, R.id.air_condition_screen_6
                );

                // Screen 6 yields the temp_layout row, held in weekBgLayout. That row leads to the
                // head and tail temperature images (weekDay3Node, weekDay4Node), status_img
                // (weekDay5Node) and the two wind images (weekDay6Node, weekDay7Node).
                weekBgLayout = ChildViewBinder.putImageNewLinear(
                    viewMap, R.id.air_condition_screen_6,
                    (RVImageView) weekDay2Node,
                    context, R.id.temp_layout
                );

                weekDay3Node = ChildViewBinder.putLinearNewImage(
                    viewMap, R.id.temp_layout,
                    weekBgLayout,
                    context, R.id.temp_head_img
                );

                weekDay4Node = ViewBinder.putImageNewImage(
                    viewMap, R.id.temp_head_img,
                    (RVImageView) weekDay3Node,
                    context, R.id.temp_tail_img
                );

                weekDay5Node = ViewBinder.putImageNewImage(
                    viewMap, R.id.temp_tail_img,
                    (RVImageView) weekDay4Node,
                    context, R.id.status_img
                );

                weekDay6Node = ViewBinder.putImageNewImage(
                    viewMap, R.id.status_img,
                    (RVImageView) weekDay5Node,
                    context, R.id.air_condition_wind_1
                );

                weekDay7Node = ViewBinder.putImageNewImage(
                    viewMap, R.id.air_condition_wind_1,
                    (RVImageView) weekDay6Node,
                    context, R.id.air_condition_wind_img
                );

                // The wind image yields wgt_top_layout as a frame in viewFrameLayout, which closes
                // the chain and is put in by hand; in variant 0 the same field holds bg_layout.
                viewFrameLayout = ChildViewBinder.putImageNewFrame(
                    viewMap, R.id.air_condition_wind_img,
                    (RVImageView) weekDay7Node,
                    context, R.id.wgt_top_layout
                );
                viewMap.put(R.id.wgt_top_layout, viewFrameLayout);

                break;

            }
        }
    }

}
