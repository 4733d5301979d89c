/*
 * Builds a chain of typed view objects for a time item layout, choosing between two layouts by
 * mode. The constructor fills mode, a new viewMap and the context, then calls buildViews, which
 * reads all three. Mode 0 chains two title, point and time groups under a linear parent_layout;
 * any other mode chains time_item_layout down to day_tv. Each binder call takes the map, the
 * previous view with its id, and the next id. buildViews itself puts only the last view into
 * viewMap.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class TimeItemView implements ContextHolder {
    public final int mode;
    public final WidgetRemoteViews context;
    /**
     * The fields are concretely typed, so no casts are needed between calls. In mode 0,
     * dayNumLayout holds the root linear layout and dayNumView holds item_title2. The second point
     * group goes to tailLayout, dayNumBgImage and dayView.
     */
    public RVRelativeLayout rootLayout;
    public RVImageView bottomLineImage;
    public RVTextView titleView;
    public RVTextView targetTimeView;
    public RVRelativeLayout tailLayout;
    public RVImageView dayNumBgImage;
    public RVLinearLayout dayNumLayout;
    public RVTextView dayNumView;
    public RVTextView dayView;
    public final HashMap viewMap;

    public TimeItemView(WidgetRemoteViews context, int mode) {
        super();
        this.mode = mode;
        // Both branches do the same steps, so mode matters only inside buildViews. viewMap and
        // context must be set before buildViews, which reads both.
        if(mode != 1) {
            this.viewMap = new HashMap();
            this.context = context;
            this.buildViews();
        }
        else {
            this.viewMap = new HashMap();
            this.context = context;
            this.buildViews();
            return;
        }
    }

    @Override
    public final WidgetRemoteViews getContext() {
        return this.context;
    }

    // Builds the views of the layout selected by mode.
    public final void buildViews() {
        HashMap viewMap = this.viewMap;
        // Example: mode 0 runs the two-group case. Mode 1, 2 or -1 take default and build
        // time_item_layout, tv_bottom_line_img, time_title_tv, target_time_tv, tail_layout,
        // day_num_bg_img, day_num_layout, day_num_tv and day_tv in that order.
        switch(this.mode) {
            case 0x0: {
                this.dayNumLayout = new RVLinearLayout(this.context, R.id.parent_layout);
                this.titleView = ChildViewBinder.linearToText(viewMap, R.id.parent_layout, this.dayNumLayout, this.context, R.id.item_title1);
                this.rootLayout = ChildViewBinder.textToRelative(viewMap, R.id.item_title1, this.titleView, this.context, R.id.item_point_wrap1);
                this.bottomLineImage = ViewBinder.relativeToImage(viewMap, R.id.item_point_wrap1, this.rootLayout, this.context, R.id.item_point1);
                this.targetTimeView = ViewBinder.imageToText(viewMap, R.id.item_point1, this.bottomLineImage, this.context, R.id.item_time1);
                this.dayNumView = ChildViewBinder.textToText(viewMap, R.id.item_time1, this.targetTimeView, this.context, R.id.item_title2);
                this.tailLayout = ChildViewBinder.textToRelative(viewMap, R.id.item_title2, this.dayNumView, this.context, R.id.item_point_wrap2);
                this.dayNumBgImage = ViewBinder.relativeToImage(viewMap, R.id.item_point_wrap2, this.tailLayout, this.context, R.id.item_point2);
                this.dayView = ViewBinder.imageToText(viewMap, R.id.item_point2, this.dayNumBgImage, this.context, R.id.item_time2);
                // Last view of the chain, put here by hand because no further binder call receives
                // it.
                viewMap.put(R.id.item_time2, this.dayView);
                break;
            }
            default: {
                this.rootLayout = new RVRelativeLayout(this.context, R.id.time_item_layout);
                this.bottomLineImage = ViewBinder.relativeToImage(viewMap, R.id.time_item_layout, this.rootLayout, this.context, R.id.tv_bottom_line_img);
                this.titleView = ViewBinder.imageToText(viewMap, R.id.tv_bottom_line_img, this.bottomLineImage, this.context, R.id.time_title_tv);
                this.targetTimeView = ChildViewBinder.textToText(viewMap, R.id.time_title_tv, this.titleView, this.context, R.id.target_time_tv);
                this.tailLayout = ChildViewBinder.textToRelative(viewMap, R.id.target_time_tv, this.targetTimeView, this.context, R.id.tail_layout);
                this.dayNumBgImage = ViewBinder.relativeToImage(viewMap, R.id.tail_layout, this.tailLayout, this.context, R.id.day_num_bg_img);
                this.dayNumLayout = ChildViewBinder.imageToLinear(viewMap, R.id.day_num_bg_img, this.dayNumBgImage, this.context, R.id.day_num_layout);
                this.dayNumView = ChildViewBinder.linearToText(viewMap, R.id.day_num_layout, this.dayNumLayout, this.context, R.id.day_num_tv);
                this.dayView = ChildViewBinder.textToText(viewMap, R.id.day_num_tv, this.dayNumView, this.context, R.id.day_tv);
                viewMap.put(R.id.day_tv, this.dayView);
                break;
            }
        }
    }
}
