/*
 * Builds one of four widget view trees, chosen by layoutType, out of remote-view wrappers bound to
 * resource ids, and records each wrapper in viewMap keyed by id. The constructor stores the type
 * and context, creates the map and runs initViews. initViews chains binder calls so each returned
 * view becomes the given view of the next call, and it puts the last view in by hand. The nine
 * public fields keep their item_ names in every type but hold different views: in type 2, for
 * instance, item_title1 is txt_tv and rootLayout is the wgt_top_layout frame.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * initViews gives types 0 to 2 their own trees; 3 and any other value share the default branch.
 */
public final class TimelineWidgetLayout implements ContextHolder {

    public final int layoutType;
    public final WidgetRemoteViews context;
    /**
     * Raw map from boxed ids to wrappers; keys boxed from a local or from an R.id literal compare
     * equal by value, so a second put with the same id replaces the first view.
     */
    public final HashMap viewMap;

    /**
     * Not always the outermost view: it is parent_layout in type 0 and the default tree, bg_layout
     * in type 1 and wgt_top_layout in type 2.
     */
    public RemoteView rootLayout;

    /**
     * Every type assigns all eight item_ fields; in types 1 and 2, item_point_wrap1 holds
     * parent_layout and item_point_wrap2 holds wgt_view_layout.
     */
    public RVTextView item_title1;
    public RemoteView item_point_wrap1;
    public RVImageView item_point1;
    /**
     * Type 1 stores an RVChronometer in this RVTextView field, which compiles only because
     * RVChronometer is assignable to RVTextView.
     */
    public RVTextView item_time1;
    public RemoteView item_title2;
    public RemoteView item_point_wrap2;
    public RVImageView item_point2;
    public RemoteView item_time2;

    /**
     * This switch lists case 3, but initViews has no case 3, so layoutType 3 builds the default
     * notification tree.
     */
    public TimelineWidgetLayout(WidgetRemoteViews context, int layoutType) {
        this.layoutType = layoutType;
        switch (layoutType) {
            case 0:
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            case 1:
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            case 2:
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            case 3:
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            default:
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
        }
    }

    @Override
    public final WidgetRemoteViews getContext() {
        return context;
    }

    public final void initViews() {
        // Only these three ids are boxed into locals; the others are boxed at each call, which
        // still gives equal keys because Integer equality is by value.
        Integer wgt_top_layout = R.id.wgt_top_layout;
        Integer wgt_view_layout = R.id.wgt_view_layout;
        Integer parent_layout = R.id.parent_layout;

        // Each binder call stores the given view under its id and creates the next view.
        switch (layoutType) {
            case 0: {
                // Type 0 roots a linear layout at parent_layout and chains two groups of title,
                // point wrapper, point image and time text.
                RVLinearLayout layout = new RVLinearLayout(context, R.id.parent_layout);
                rootLayout = layout;
                item_title1 = ChildViewBinder.putLinearLayoutNewTextView(viewMap, parent_layout, layout, context, R.id.item_title1);
                item_point_wrap1 = ChildViewBinder.putTextViewNewRelativeLayout(viewMap, R.id.item_title1, item_title1, context, R.id.item_point_wrap1);
                item_point1 = ViewBinder.putRelativeLayoutNewImageView(viewMap, R.id.item_point_wrap1, (RVRelativeLayout) item_point_wrap1, context, R.id.item_point1);
                item_time1 = ViewBinder.putImageViewNewTextView(viewMap, R.id.item_point1, item_point1, context, R.id.item_time1);
                item_title2 = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.item_time1, item_time1, context, R.id.item_title2);
                // The cast works because item_title2 was just given an RVTextView by the call
                // above. If that call changes, this cast throws ClassCastException.
                item_point_wrap2 = ChildViewBinder.putTextViewNewRelativeLayout(viewMap, R.id.item_title2, (RVTextView) item_title2, context, R.id.item_point_wrap2);
                item_point2 = ViewBinder.putRelativeLayoutNewImageView(viewMap, R.id.item_point_wrap2, (RVRelativeLayout) item_point_wrap2, context, R.id.item_point2);
                item_time2 = ViewBinder.putImageViewNewTextView(viewMap, R.id.item_point2, item_point2, context, R.id.item_time2);
                // item_time2 is the last view and no later call receives it, so it is put by hand;
                // the cast checks its runtime type.
                viewMap.put(R.id.item_time2, (RVTextView) item_time2);
                break;
            }
            case 1: {
                // Type 1 holds a square image, a bg_layout frame, a chronometer, a tv text view
                // and handle_btn and reset_btn images under a wgt_top_layout frame.
                RVRelativeLayout layout = new RVRelativeLayout(context, R.id.parent_layout);
                item_point_wrap1 = layout;
                RVRelativeLayout layout1 = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, parent_layout, layout, context, R.id.wgt_view_layout);
                item_point_wrap2 = layout1;
                item_point1 = ViewBinder.putRelativeLayoutNewImageView(viewMap, wgt_view_layout, layout1, context, R.id.square);
                rootLayout = ChildViewBinder.putImageViewNewFrameLayout(viewMap, R.id.square, item_point1, context, R.id.bg_layout);
                // Stored by hand because the chronometer below is built with a constructor, which
                // breaks the binder chain.
                viewMap.put(R.id.bg_layout, (RVFrameLayout) rootLayout);

                // The chronometer is never passed to a binder, so this put is its only entry in
                // the map.
                item_time1 = new RVChronometer(context, R.id.chronometer);
                viewMap.put(R.id.chronometer, (RVChronometer) item_time1);

                // tv is created unstored; the next call takes it as its given view and stores it.
                item_title1 = new RVTextView(context, R.id.tv);
                item_point2 = ChildViewBinder.putTextViewNewImageView(viewMap, R.id.tv, item_title1, context, R.id.handle_btn);
                item_title2 = ViewBinder.putImageViewNewImageView(viewMap, R.id.handle_btn, item_point2, context, R.id.reset_btn);
                item_time2 = ChildViewBinder.putImageViewNewFrameLayout(viewMap, R.id.reset_btn, (RVImageView) item_title2, context, R.id.wgt_top_layout);
                viewMap.put(wgt_top_layout, item_time2);
                break;
            }
            case 2: {
                // Type 2 holds top and bottom background images, txt_tv, left_tv, small_txt_tv and
                // right_tv text, and a wgt_top_layout frame.
                RVRelativeLayout layout = new RVRelativeLayout(context, R.id.parent_layout);
                item_point_wrap1 = layout;
                RVRelativeLayout layout1 = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, parent_layout, layout, context, R.id.wgt_view_layout);
                item_point_wrap2 = layout1;
                item_point1 = ViewBinder.putRelativeLayoutNewImageView(viewMap, wgt_view_layout, layout1, context, R.id.top_bg_img);
                item_title1 = ViewBinder.putImageViewNewTextView(viewMap, R.id.top_bg_img, item_point1, context, R.id.txt_tv);
                item_point2 = ChildViewBinder.putTextViewNewImageView(viewMap, R.id.txt_tv, item_title1, context, R.id.bottom_bg_img);
                item_time1 = ViewBinder.putImageViewNewTextView(viewMap, R.id.bottom_bg_img, item_point2, context, R.id.left_tv);
                item_title2 = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.left_tv, item_time1, context, R.id.small_txt_tv);
                item_time2 = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.small_txt_tv, (RVTextView) item_title2, context, R.id.right_tv);
                // rootLayout becomes the wgt_top_layout frame here, not parent_layout, which only
                // item_point_wrap1 holds in this type.
                rootLayout = ViewBinder.putTextViewNewFrameLayout(viewMap, R.id.right_tv, (RVTextView) item_time2, context, R.id.wgt_top_layout);
                viewMap.put(wgt_top_layout, rootLayout);
                break;
            }
            default: {
                // The default tree holds a post time text, an icon frame with line, round and
                // notification icon images, and a content row with title and content text.
                RVLinearLayout layout = new RVLinearLayout(context, R.id.parent_layout);
                rootLayout = layout;
                item_title1 = ChildViewBinder.putLinearLayoutNewTextView(viewMap, parent_layout, layout, context, R.id.notification_post_time_tv);
                item_time2 = ViewBinder.putTextViewNewFrameLayout(viewMap, R.id.notification_post_time_tv, item_title1, context, R.id.notification_icon_layout);
                item_point1 = ViewBinder.putFrameLayoutNewImageView(viewMap, R.id.notification_icon_layout, (RVFrameLayout) item_time2, context, R.id.line_img);
                item_point2 = ViewBinder.putImageViewNewImageView(viewMap, R.id.line_img, item_point1, context, R.id.round_img);
                item_point_wrap1 = ViewBinder.putImageViewNewImageView(viewMap, R.id.round_img, item_point2, context, R.id.notification_icon_img);
                item_point_wrap2 = ChildViewBinder.putImageViewNewLinearLayout(viewMap, R.id.notification_icon_img, (RVImageView) item_point_wrap1, context, R.id.notification_content_layout);
                item_time1 = ChildViewBinder.putLinearLayoutNewTextView(viewMap, R.id.notification_content_layout, (RVLinearLayout) item_point_wrap2, context, R.id.notification_title);
                item_title2 = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.notification_title, item_time1, context, R.id.notification_content);
                // notification_content closes the chain without a wgt_top_layout entry, so unlike
                // types 1 and 2 this tree adds no wgt_top_layout to the map.
                viewMap.put(R.id.notification_content, (RVTextView) item_title2);
                break;
            }
        }
    }
}
