/*
 * Builds one of seven chains of view objects for a widget layout item, chosen by mode. Each chain
 * starts from a newly built root object and uses the shared WidgetRemoteViews context and R.id
 * resource ids. The constructor stores mode, a new viewMap and the context, then calls buildViews,
 * which reads all three. Each binder call gets the map, the previous view with its id, and the
 * next id, and its result feeds the next call, so every step depends on the one before it. Only
 * the last object of each chain is put into viewMap by buildViews itself, and the five RemoteView
 * fields keep the chain for later callers.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ItemLayoutView implements ContextHolder {
    public final int mode;
    public final WidgetRemoteViews context;
    /**
     * Which view lands in each of these five fields depends on mode. In mode 0, rootLayout is the
     * outer RVFrameLayout. In modes 2 to 5 that role goes to pointWrap, a new RVRelativeLayout,
     * and rootLayout holds the bg_layout frame. In the default case, rootLayout holds the
     * progress_bar_layout linear layout.
     */
    public RemoteView rootLayout;
    public RemoteView titleLayout;
    public RemoteView timeView;
    public RemoteView pointWrap;
    public RemoteView pointView;
    /**
     * Raw map keyed by autoboxed R.id ints. buildViews hands it to every binder call but itself
     * puts only the final view of the chain.
     */
    public final HashMap viewMap;

    /**
     * Every case of the switch below runs the same three steps, so mode is read only by
     * buildViews. Mode 0 and any value above 6 reach the default branch here.
     */
    public ItemLayoutView(WidgetRemoteViews context, int mode) {
        super();
        this.mode = mode;
        // viewMap and context must be assigned before buildViews runs, because it reads both;
        // calling it earlier would pass null final fields down the chain.
        switch(mode) {
            case 0x1: {
                this.viewMap = new HashMap();
                this.context = context;
                this.buildViews();
                break;
            }
            case 0x2: {
                this.viewMap = new HashMap();
                this.context = context;
                this.buildViews();
                break;
            }
            case 0x3: {
                this.viewMap = new HashMap();
                this.context = context;
                this.buildViews();
                break;
            }
            case 0x4: {
                this.viewMap = new HashMap();
                this.context = context;
                this.buildViews();
                break;
            }
            case 0x5: {
                this.viewMap = new HashMap();
                this.context = context;
                this.buildViews();
                break;
            }
            case 0x6: {
                this.viewMap = new HashMap();
                this.context = context;
                this.buildViews();
                break;
            }
            default: {
                this.viewMap = new HashMap();
                this.context = context;
                this.buildViews();
                break;
            }
        }
    }

    @Override
    public final WidgetRemoteViews getContext() {
        return this.context;
    }

    // Builds the views of the layout selected by mode.
    public final void buildViews() {
        // The same map object reaches every binder call in the chosen case. Calling buildViews
        // again replaces the fields with new objects but passes them this same map, which still
        // holds the previous run's final entry.
        HashMap viewMap = this.viewMap;
        // Example: mode 0 builds the parent_layout frame, then item_title1 text, item_point_wrap
        // relative, item_point image and item_time1 text. A mode of -1 or 9 takes the default
        // chain ending at progress_bar_img.
        switch(this.mode) {
            case 0x0: {
                this.rootLayout = new RVFrameLayout(this.context, R.id.parent_layout);
                this.titleLayout = ViewBinder.frameToText(viewMap, R.id.parent_layout, (RVFrameLayout)this.rootLayout, this.context, R.id.item_title1);
                // Each cast on an argument assumes the previous binder call returned that concrete
                // type. Otherwise a ClassCastException stops the build part way, leaving earlier
                // fields already set.
                this.pointWrap = ChildViewBinder.textToRelative(viewMap, R.id.item_title1, (RVTextView)this.titleLayout, this.context, R.id.item_point_wrap);
                this.pointView = ViewBinder.relativeToImage(viewMap, R.id.item_point_wrap, (RVRelativeLayout)this.pointWrap, this.context, R.id.item_point);
                this.timeView = ViewBinder.imageToText(viewMap, R.id.item_point, (RVImageView)this.pointView, this.context, R.id.item_time1);
                // The final view is put here by hand, since no later binder call receives it.
                viewMap.put(R.id.item_time1, (RVTextView)this.timeView);
                break;
            }
            case 0x1: {
                this.rootLayout = new RVFrameLayout(this.context, R.id.item_point_layout);
                this.titleLayout = ViewBinder.frameToText(viewMap, R.id.item_point_layout, (RVFrameLayout)this.rootLayout, this.context, R.id.holiday_tv);
                // In this mode every link after the root is a text view: timeView holds
                // holiday_date_tv, pointWrap holds holiday_day_num_tv and pointView holds
                // holiday_day_num_tail_tv.
                this.timeView = ChildViewBinder.textToText(viewMap, R.id.holiday_tv, (RVTextView)this.titleLayout, this.context, R.id.holiday_date_tv);
                this.pointWrap = ChildViewBinder.textToText(viewMap, R.id.holiday_date_tv, (RVTextView)this.timeView, this.context, R.id.holiday_day_num_tv);
                this.pointView = ChildViewBinder.textToText(viewMap, R.id.holiday_day_num_tv, (RVTextView)this.pointWrap, this.context, R.id.holiday_day_num_tail_tv);
                viewMap.put(R.id.holiday_day_num_tail_tv, (RVTextView)this.pointView);
                break;
            }
            case 0x2: {
                // Modes 2 to 5 share the links parent_layout, wgt_view_layout and bg_layout, and
                // all end by putting wgt_top_layout into the map. They differ only in the view
                // between bg_layout and wgt_top_layout: click_layout, tv, ctc_layout or
                // app_icon_img.
                this.pointWrap = new RVRelativeLayout(this.context, R.id.parent_layout);
                this.titleLayout = ViewBinder.relativeToRelative(viewMap, R.id.parent_layout, (RVRelativeLayout)this.pointWrap, this.context, R.id.wgt_view_layout);
                this.rootLayout = ChildViewBinder.relativeToFrame(viewMap, R.id.wgt_view_layout, (RVRelativeLayout)this.titleLayout, this.context, R.id.bg_layout);
                this.timeView = ChildViewBinder.frameToFrame(viewMap, R.id.bg_layout, (RVFrameLayout)this.rootLayout, this.context, R.id.click_layout);
                this.pointView = ChildViewBinder.frameToFrame(viewMap, R.id.click_layout, (RVFrameLayout)this.timeView, this.context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, this.pointView);
                break;
            }
            case 0x3: {
                this.pointWrap = new RVRelativeLayout(this.context, R.id.parent_layout);
                // Here the wgt_view_layout link is kept in timeView, not titleLayout, and
                // titleLayout takes the tv text view.
                this.timeView = ViewBinder.relativeToRelative(viewMap, R.id.parent_layout, (RVRelativeLayout)this.pointWrap, this.context, R.id.wgt_view_layout);
                this.rootLayout = ChildViewBinder.relativeToFrame(viewMap, R.id.wgt_view_layout, (RVRelativeLayout)this.timeView, this.context, R.id.bg_layout);
                this.titleLayout = ViewBinder.frameToText(viewMap, R.id.bg_layout, (RVFrameLayout)this.rootLayout, this.context, R.id.tv);
                this.pointView = ViewBinder.textToView(viewMap, R.id.tv, (RVTextView)this.titleLayout, this.context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, this.pointView);
                break;
            }
            case 0x4: {
                this.pointWrap = new RVRelativeLayout(this.context, R.id.parent_layout);
                this.titleLayout = ViewBinder.relativeToRelative(viewMap, R.id.parent_layout, (RVRelativeLayout)this.pointWrap, this.context, R.id.wgt_view_layout);
                this.rootLayout = ChildViewBinder.relativeToFrame(viewMap, R.id.wgt_view_layout, (RVRelativeLayout)this.titleLayout, this.context, R.id.bg_layout);
                // The extra link in this mode is the ctc_layout linear layout, kept in timeView.
                this.timeView = ChildViewBinder.frameToLinear(viewMap, R.id.bg_layout, (RVFrameLayout)this.rootLayout, this.context, R.id.ctc_layout);
                this.pointView = ChildViewBinder.linearToView(viewMap, R.id.ctc_layout, (RVLinearLayout)this.timeView, this.context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, this.pointView);
                break;
            }
            case 0x5: {
                this.pointWrap = new RVRelativeLayout(this.context, R.id.parent_layout);
                this.titleLayout = ViewBinder.relativeToRelative(viewMap, R.id.parent_layout, (RVRelativeLayout)this.pointWrap, this.context, R.id.wgt_view_layout);
                this.rootLayout = ChildViewBinder.relativeToFrame(viewMap, R.id.wgt_view_layout, (RVRelativeLayout)this.titleLayout, this.context, R.id.bg_layout);
                // pointView and timeView swap roles here: pointView holds app_icon_img and
                // timeView holds wgt_top_layout, which is why timeView is the one put at the end.
                this.pointView = ViewBinder.frameToImage(viewMap, R.id.bg_layout, (RVFrameLayout)this.rootLayout, this.context, R.id.app_icon_img);
                this.timeView = ChildViewBinder.imageToFrame(viewMap, R.id.app_icon_img, (RVImageView)this.pointView, this.context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, this.timeView);
                break;
            }
            default: {
                // Unlike modes 2 to 5, the root id here is item_layout. The chain runs through
                // app_icon_img, app_usage_time_tv and the progress_bar_layout linear layout to
                // progress_bar_img.
                this.pointWrap = new RVRelativeLayout(this.context, R.id.item_layout);
                this.pointView = ViewBinder.relativeToImage(viewMap, R.id.item_layout, (RVRelativeLayout)this.pointWrap, this.context, R.id.app_icon_img);
                this.titleLayout = ViewBinder.imageToText(viewMap, R.id.app_icon_img, (RVImageView)this.pointView, this.context, R.id.app_usage_time_tv);
                this.rootLayout = ChildViewBinder.textToLinear(viewMap, R.id.app_usage_time_tv, (RVTextView)this.titleLayout, this.context, R.id.progress_bar_layout);
                this.timeView = ChildViewBinder.linearToImage(viewMap, R.id.progress_bar_layout, (RVLinearLayout)this.rootLayout, this.context, R.id.progress_bar_img);
                viewMap.put(R.id.progress_bar_img, (RVImageView)this.timeView);
                break;
            }
        }
    }
}
