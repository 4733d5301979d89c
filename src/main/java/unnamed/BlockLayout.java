/*
 * Builds, for one of two layout variants, the remote view wrappers a block widget needs, keeping
 * the main ones in fields and all of them reachable through an id-keyed map. The constructor
 * stores the context and variant and then calls buildLayout, so every field is set once
 * construction returns. Each variant follows a chain of binder helpers: each call is handed the
 * previous view with its id and returns the view for the next id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class BlockLayout implements ContextHolder {
    /**
     * Chooses the build path: 0 selects the item_point layout, and any other value selects the
     * block_bg_img layout.
     */
    public final int variant;
    @Override
    public final WidgetRemoteViews getContext() { return context; }
    public final WidgetRemoteViews context;

    public RVFrameLayout topLayout;

    // named views as fields
    public RVRelativeLayout parentLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVImageView blockBgImage;
    public RVTextView countNumView;
    public RVTextView titleView;

    /**
     * Keyed by resource id; a put with an id already present replaces the earlier view.
     */
    public final HashMap<Integer, RemoteView> views = new HashMap<>();


    public BlockLayout(WidgetRemoteViews context, int variant) {
		this.context = context;
		this.variant = variant;
		buildLayout();
	}

    // Creates the views of the selected layout variant and registers them by id
    public final void buildLayout() {
        switch (variant) {
            case 0:
                // topLayout is assigned inside the put, so the parent_layout frame is both this
                // map entry and the field; parentLayout holds item_1_layout here, and both are put
                // directly because no helper call receives them.
                views.put(R.id.parent_layout, topLayout = new RVFrameLayout(context, R.id.parent_layout));
                parentLayout = new RVRelativeLayout(context, R.id.item_1_layout);
                views.put(R.id.item_1_layout, parentLayout);
                titleView = new RVTextView(context, R.id.item_title1);
                wgtViewLayout = ChildViewBinder.putTextViewNewRelativeLayout(views, R.id.item_title1, titleView, context, R.id.item_point_wrap);
                blockBgImage = ViewBinder.putRelativeLayoutNewImageView(views, R.id.item_point_wrap, wgtViewLayout, context, R.id.item_point);
                countNumView = ViewBinder.putImageViewNewTextView(views, R.id.item_point, blockBgImage, context, R.id.item_time1);
                // item_time1 ends the chain and is put by hand. Here titleView holds the title
                // text, and countNumView holds the time (item_time1).
                views.put(R.id.item_time1, countNumView);
                break;
            default:
                // In this path parentLayout is never put by this method; any map entry for it can
                // only come from the helper that receives it with the parent_layout id.
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(views, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                blockBgImage = ViewBinder.putRelativeLayoutNewImageView(views, R.id.wgt_view_layout, wgtViewLayout, context, R.id.block_bg_img);
                countNumView = ViewBinder.putImageViewNewTextView(views, R.id.block_bg_img, blockBgImage, context, R.id.count_num_tv);
                titleView = ChildViewBinder.putTextViewNewTextView(views, R.id.count_num_tv, countNumView, context, R.id.title_tv);
                // topLayout is the last view of this chain, so it is the one put explicitly.
                topLayout = ViewBinder.putTextViewNewFrameLayout(views, R.id.title_tv, titleView, context, R.id.wgt_top_layout);
                views.put(R.id.wgt_top_layout, topLayout);
                break;
        }
    }
}
