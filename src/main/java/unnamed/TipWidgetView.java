/*
 * Builds one of three chains of view objects for a widget layout, chosen by mode. Each chain
 * starts from a newly built RVRelativeLayout kept in parentLayout. The constructor sets mode, a
 * new viewMap and the context before calling buildViews, which reads all three. Each binder call
 * gets the shared map, the previous view with its id, and the next id, and its result feeds the
 * next call. buildViews puts only the final view into viewMap.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class TipWidgetView implements ContextHolder {
    public final int mode;
    public final WidgetRemoteViews context;
    public RVRelativeLayout parentLayout;
    public RVImageView bgImage;
    /**
     * These four RemoteView fields hold whatever the chain yields at each position. In mode 0 they
     * are the images app_icon_1_img to app_icon_4_img; in mode 1 they are wgt_view_layout,
     * tip_title_tv, tip_tv and wgt_top_layout. Otherwise they are wgt_view_layout, bg_layout,
     * content and wgt_top_layout.
     */
    public RemoteView iconOne;
    public RemoteView iconTwo;
    public RemoteView iconThree;
    public RemoteView iconFour;
    public final HashMap viewMap;

    public TipWidgetView(WidgetRemoteViews context, int mode) {
        super();
        this.mode = mode;
        // Every case runs the same steps. Mode 0 reaches the default branch here but case 0 in
        // buildViews.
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
        HashMap viewMap = this.viewMap;
        // Example: mode 0 builds tail_grid_parent_layout, square and then four icon images. Mode 1
        // builds the tip chain. Mode 2, or any other value, builds the square and bg_layout frame
        // chain.
        switch(this.mode) {
            case 0x0: {
                this.parentLayout = new RVRelativeLayout(this.context, R.id.tail_grid_parent_layout);
                this.bgImage = ViewBinder.relativeToImage(viewMap, R.id.tail_grid_parent_layout, this.parentLayout, this.context, R.id.square);
                this.iconOne = ViewBinder.imageToImage(viewMap, R.id.square, this.bgImage, this.context, R.id.app_icon_1_img);
                // The cast assumes the previous call returned an RVImageView. Otherwise a
                // ClassCastException stops the build with earlier fields already set.
                this.iconTwo = ViewBinder.imageToImage(viewMap, R.id.app_icon_1_img, (RVImageView)this.iconOne, this.context, R.id.app_icon_2_img);
                this.iconThree = ViewBinder.imageToImage(viewMap, R.id.app_icon_2_img, (RVImageView)this.iconTwo, this.context, R.id.app_icon_3_img);
                this.iconFour = ViewBinder.imageToImage(viewMap, R.id.app_icon_3_img, (RVImageView)this.iconThree, this.context, R.id.app_icon_4_img);
                viewMap.put(R.id.app_icon_4_img, (RVImageView)this.iconFour);
                break;
            }
            case 0x1: {
                this.parentLayout = new RVRelativeLayout(this.context, R.id.parent_layout);
                this.iconOne = ViewBinder.relativeToRelative(viewMap, R.id.parent_layout, this.parentLayout, this.context, R.id.wgt_view_layout);
                // Here bgImage is bg_img, while in mode 0 and the default case it is the square
                // image.
                this.bgImage = ViewBinder.relativeToImage(viewMap, R.id.wgt_view_layout, (RVRelativeLayout)this.iconOne, this.context, R.id.bg_img);
                this.iconTwo = ViewBinder.imageToText(viewMap, R.id.bg_img, this.bgImage, this.context, R.id.tip_title_tv);
                this.iconThree = ChildViewBinder.textToText(viewMap, R.id.tip_title_tv, (RVTextView)this.iconTwo, this.context, R.id.tip_tv);
                this.iconFour = ViewBinder.textToView(viewMap, R.id.tip_tv, (RVTextView)this.iconThree, this.context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, this.iconFour);
                break;
            }
            default: {
                this.parentLayout = new RVRelativeLayout(this.context, R.id.parent_layout);
                this.iconOne = ViewBinder.relativeToRelative(viewMap, R.id.parent_layout, this.parentLayout, this.context, R.id.wgt_view_layout);
                // Same first link as mode 1, then square, the bg_layout frame, the content frame
                // and wgt_top_layout, each frame passed on to the next call.
                this.bgImage = ViewBinder.relativeToImage(viewMap, R.id.wgt_view_layout, (RVRelativeLayout)this.iconOne, this.context, R.id.square);
                this.iconTwo = ChildViewBinder.imageToFrame(viewMap, R.id.square, this.bgImage, this.context, R.id.bg_layout);
                this.iconThree = ChildViewBinder.frameToFrame(viewMap, R.id.bg_layout, (RVFrameLayout)this.iconTwo, this.context, R.id.content);
                this.iconFour = ChildViewBinder.frameToFrame(viewMap, R.id.content, (RVFrameLayout)this.iconThree, this.context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, this.iconFour);
                break;
            }
        }
    }
}
