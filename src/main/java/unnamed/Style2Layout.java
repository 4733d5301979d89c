/*
 * Holds one RemoteView wrapper per view id of the one-cell layout, all sharing one
 * WidgetRemoteViews, both in typed fields and in views keyed by id. The constructor builds them as
 * a chain in which each call gets the view made just before it, along with that view's id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

/**
 * The views of the one-cell practice sheet (appwidget_interesting_zitie_style_2): a grid image
 * (iconA) over a character image (textA).
 */
public final class Style2Layout implements ContextHolder {
    public final int variant;
    public final WidgetRemoteViews context;
    public final HashMap<Integer, RemoteView> views = new HashMap<>();
    public RVRelativeLayout rootView;
    public RVRelativeLayout gravityView;
    public RVImageView squareImg;
    public RVFrameLayout container;
    public RVImageView textA;
    public RVImageView iconA;
    public RVFrameLayout topLayout;

    public Style2Layout(WidgetRemoteViews context, int variant) {
        this.context = context;
        this.variant = variant;
        rootView = new RVRelativeLayout(context, R.id.parent_layout);
        gravityView = ViewBinder.relativeToRelative(views, R.id.parent_layout, rootView, context, R.id.wgt_view_layout);
        squareImg = ViewBinder.relativeToImage(views, R.id.wgt_view_layout, gravityView, context, R.id.square);
        container = ChildViewBinder.imageToFrame(views, R.id.square, squareImg, context, R.id.bg_layout);
        // textA holds the zitie_1_bg_img view, and iconA, made next from it, holds the
        // tianzi_1_img view.
        textA = ViewBinder.imageFromFrame(views, R.id.bg_layout, container, context, R.id.zitie_1_bg_img);
        iconA = ViewBinder.imageToImage(views, R.id.zitie_1_bg_img, textA, context, R.id.tianzi_1_img);
        topLayout = ChildViewBinder.imageToFrame(views, R.id.tianzi_1_img, iconA, context, R.id.wgt_top_layout);
        // topLayout ends the chain and is passed on to no call, so it is put into views here by
        // hand.
        views.put(R.id.wgt_top_layout, topLayout);
    }

    @Override
    public WidgetRemoteViews getContext() {
        return context;
    }
}
