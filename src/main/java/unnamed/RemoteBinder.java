/*
 * Builds one RemoteView wrapper for each view id of the panel layout, all sharing one
 * WidgetRemoteViews, so their setters record into the same object. The fields give callers typed
 * access to each view, and views maps ids to wrappers for lookup by id. getContext hands that
 * shared WidgetRemoteViews to code that works through ContextHolder.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * The views of the monthly mobile-data panel (appwidget_system_panel_network_stats_3): title,
 * value and unit, the usage bar and the up/down detail line.
 */
public final class RemoteBinder implements ContextHolder {
    public final int variant;
    public final WidgetRemoteViews context;
    /**
     * Keyed by layout view id; after the constructor it holds at least the wgt_top_layout entry
     * put at its end.
     */
    public final HashMap<Integer, RemoteView> views = new HashMap<>();
    public RVRelativeLayout rootLayout;
    public RVImageView squareView;
    public RVFrameLayout contentContainer;
    public RVTextView usageTitle;
    public RVImageView iconLeft;
    public RVTextView usageValue;
    public RVTextView unitText;
    public RVLinearLayout statsLayout;
    public RVImageView iconRight;
    public RVTextView detailText;
    /** The top layer (wgt_top_layout), where a status shows over the content. */
    public RVFrameLayout statusView;

    public RemoteBinder(WidgetRemoteViews context, int variant) {
        this.context = context;
        this.variant = variant;
        // The root is made directly, and each later call gets the view made just before it
        // together with that view's id. The calls must therefore stay in this order, and a view
        // inserted into the chain needs both its neighbouring calls updated.
        rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
        squareView = ViewBinder.relativeToImage(views, R.id.parent_layout, rootLayout, context, R.id.square);
        contentContainer = ChildViewBinder.imageToFrame(views, R.id.square, squareView, context, R.id.bg_layout);
        usageTitle = ViewBinder.frameToText(views, R.id.bg_layout, contentContainer, context, R.id.usage_title_tv);
        iconLeft = ChildViewBinder.textToImage(views, R.id.usage_title_tv, usageTitle, context, R.id.icon_left_img);
        usageValue = ViewBinder.imageToText(views, R.id.icon_left_img, iconLeft, context, R.id.usage_value_tv);
        unitText = ChildViewBinder.textToText(views, R.id.usage_value_tv, usageValue, context, R.id.unit_tv);
        statsLayout = ChildViewBinder.textToLinear(views, R.id.unit_tv, unitText, context, R.id.stats_layout);
        iconRight = ChildViewBinder.linearToImage(views, R.id.stats_layout, statsLayout, context, R.id.icon_right_img);
        detailText = ViewBinder.imageToText(views, R.id.icon_right_img, iconRight, context, R.id.detail_tv);
        statusView = ViewBinder.textToView(views, R.id.detail_tv, detailText, context, R.id.wgt_top_layout);
        // statusView is last in the chain and is handed to no further call, so it is added to
        // views here by hand.
        views.put(R.id.wgt_top_layout, statusView);
    }

    @Override
    public WidgetRemoteViews getContext() {
        return context;
    }
}
