/*
 * Creates one RemoteView wrapper per view id of this layout, all on the shared WidgetRemoteViews,
 * and stores them both in typed fields and in views keyed by id. Construction is a single chain:
 * after the root, each binder call receives the view made just before it and that view's id.
 * getContext exposes the shared WidgetRemoteViews through ContextHolder.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

/**
 * The views of the four-cell practice sheet (appwidget_interesting_zitie_style_1): two rows of two
 * cells, each a grid image (iconA-D) over a character image (textA-D).
 */
public final class Style1Layout implements ContextHolder {
    public final int variant;
    public final WidgetRemoteViews context;
    public final HashMap<Integer, RemoteView> views = new HashMap<>();
    public RVRelativeLayout rootView;
    public RVRelativeLayout gravityView;
    public RVImageView squareImg;
    public RVFrameLayout container;
    /** The upper row (one_row_layout) and the lower row (two_row_layout): the two tap areas. */
    public RVLinearLayout oneRowLayout;
    public RVLinearLayout twoRowLayout;
    /**
     * textA to textD hold the zitie_N_bg_img views and iconA to iconD the tianzi_N_img views, with
     * N running from 1 to 4 in letter order.
     */
    public RVImageView textA;
    public RVImageView iconA;
    public RVImageView textB;
    public RVImageView iconB;
    public RVImageView textC;
    public RVImageView iconC;
    public RVImageView textD;
    public RVImageView iconD;
    public RVFrameLayout topLayout;

    public Style1Layout(WidgetRemoteViews context, int variant) {
        this.context = context;
        this.variant = variant;
        rootView = new RVRelativeLayout(context, R.id.parent_layout);
        gravityView = ViewBinder.relativeToRelative(views, R.id.parent_layout, rootView, context, R.id.wgt_view_layout);
        squareImg = ViewBinder.relativeToImage(views, R.id.wgt_view_layout, gravityView, context, R.id.square);
        container = ChildViewBinder.imageToFrame(views, R.id.square, squareImg, context, R.id.bg_layout);
        // The chain order fixes which view each call gets. oneRowLayout comes from container, but
        // twoRowLayout below comes from iconB, the view made just before it, so moving a line
        // changes what is passed on.
        oneRowLayout = ChildViewBinder.frameToLinear(views, R.id.bg_layout, container, context, R.id.one_row_layout);
        textA = ChildViewBinder.linearToImage(views, R.id.one_row_layout, oneRowLayout, context, R.id.zitie_1_bg_img);
        iconA = ViewBinder.imageToImage(views, R.id.zitie_1_bg_img, textA, context, R.id.tianzi_1_img);
        textB = ViewBinder.imageToImage(views, R.id.tianzi_1_img, iconA, context, R.id.zitie_2_bg_img);
        iconB = ViewBinder.imageToImage(views, R.id.zitie_2_bg_img, textB, context, R.id.tianzi_2_img);
        twoRowLayout = ChildViewBinder.imageToLinear(views, R.id.tianzi_2_img, iconB, context, R.id.two_row_layout);
        textC = ChildViewBinder.linearToImage(views, R.id.two_row_layout, twoRowLayout, context, R.id.zitie_3_bg_img);
        iconC = ViewBinder.imageToImage(views, R.id.zitie_3_bg_img, textC, context, R.id.tianzi_3_img);
        textD = ViewBinder.imageToImage(views, R.id.tianzi_3_img, iconC, context, R.id.zitie_4_bg_img);
        iconD = ViewBinder.imageToImage(views, R.id.zitie_4_bg_img, textD, context, R.id.tianzi_4_img);
        topLayout = ChildViewBinder.imageToFrame(views, R.id.tianzi_4_img, iconD, context, R.id.wgt_top_layout);
        // topLayout closes the chain and is passed to no further call, so it goes into views here
        // directly.
        views.put(R.id.wgt_top_layout, topLayout);
    }

    @Override
    public WidgetRemoteViews getContext() {
        return context;
    }
}
