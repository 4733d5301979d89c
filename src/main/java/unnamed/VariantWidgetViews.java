/*
 * Builds remote-view wrappers for one of five widget layouts chosen by an int variant, using a
 * retained id-to-view map and six loosely typed fields. The constructor stores the variant, the
 * map and the WidgetRemoteViews, then calls initViews. The selected branch chains binder calls,
 * each taking the previous view with its id, or builds views directly with an explicit put. The
 * fields are declared RemoteView or Object, so each branch casts them back to the type it just
 * stored, and callers must know the variant to know what a field holds.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class VariantWidgetViews implements ContextHolder {

    /**
     * An RVLinearLayout in variant 1 and an RVRelativeLayout in every other branch, so a cast to
     * either type depends on the variant.
     */
    public RemoteView parentLayout;

    public RemoteView wgtViewLayout;

    public RemoteView squareView;

    public RemoteView bgLayout;

    /**
     * Despite the name, holds expedition_img_2 in variant 1, wgt_top_layout in 2 and the default
     * branch, target_list in 3 and volume_icon only in variant 0.
     */
    public RemoteView volumeIconView;

    /**
     * This is Object, not RemoteView, because in variant 3 it holds a EmptyStateHolder and not a view.
     */
    public Object topLayout;

    /**
     * Fixed at construction; initViews reads it to pick the branch, and calling initViews again
     * rebuilds that same branch into the same map.
     */
    public final int variant;

    public final WidgetRemoteViews context;

    /**
     * Filled by initViews and kept after construction, keyed by layout id.
     */
    public final HashMap<Integer, RemoteView> viewMap;

    public VariantWidgetViews(WidgetRemoteViews context, int variant){
        this.variant = variant;
        // All branches assign the same way; the variant matters only in initViews, which needs
        // this.viewMap and this.context set before it runs.
        switch (variant) {
            case 1: {
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            }
            case 2: {
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            }
            case 3: {
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            }
            case 4: {
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            }
            default: {
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            }
        }

    }

    @Override
    public WidgetRemoteViews getContext() {
        return context;
    }

    // Builds the view tree of the layout selected by the variant.
    public final void initViews(){
        HashMap<Integer, RemoteView> viewMap;
        WidgetRemoteViews context;
        // case 0 after default is still matched directly; 4 and any other unlisted value build the
        // default tree.
        switch (variant) {
            case 1: {
                viewMap = this.viewMap;
                context = this.context;
                // Variant 1 starts from a linear layout and builds no wgt_view_layout, bg_layout
                // or wgt_top_layout; the fields hold the title and expedition views instead.
                parentLayout = new RVLinearLayout(context, R.id.parent_layout);
                wgtViewLayout = ChildViewBinder.putLinearLayoutNewTextView(viewMap, R.id.parent_layout, (RVLinearLayout) parentLayout, context, R.id.title);
                bgLayout = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.title, (RVTextView) wgtViewLayout, context, R.id.expedition_remained_time_1);
                // topLayout is an Object here, so the next line casts it back to the RVTextView
                // just stored.
                topLayout = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.expedition_remained_time_1, (RVTextView) bgLayout, context, R.id.expedition_remained_time_2);
                squareView = ChildViewBinder.putTextViewNewImageView(viewMap, R.id.expedition_remained_time_2, (RVTextView) topLayout, context, R.id.expedition_img_1);
                volumeIconView = ViewBinder.putImageViewNewImageView(viewMap, R.id.expedition_img_1, (RVImageView) squareView, context, R.id.expedition_img_2);
                // The last image is passed on by no call, so it gets an explicit put.
                viewMap.put(R.id.expedition_img_2, (RVImageView) volumeIconView);
                break;
            }
            case 2: {
                viewMap = this.viewMap;
                context = this.context;
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, R.id.parent_layout, (RVRelativeLayout) parentLayout, context, R.id.wgt_view_layout);
                squareView = ViewBinder.putRelativeLayoutNewImageView(viewMap, R.id.wgt_view_layout, (RVRelativeLayout) wgtViewLayout, context, R.id.square);
                bgLayout = ChildViewBinder.putImageViewNewFrameLayout(viewMap, R.id.square, (RVImageView) squareView, context, R.id.bg_layout);
                topLayout = ChildViewBinder.putFrameLayoutNewFrameLayout(viewMap, R.id.bg_layout, (RVFrameLayout) bgLayout, context, R.id.img_layout);
                // In variant 2 and the default branch wgt_top_layout ends up in volumeIconView,
                // while topLayout holds an inner frame.
                volumeIconView = ChildViewBinder.putFrameLayoutNewFrameLayout(viewMap, R.id.img_layout, (RVFrameLayout) topLayout, context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, (RVFrameLayout) volumeIconView);
                break;
            }
            case 3: {
                viewMap = this.viewMap;
                context = this.context;
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, R.id.parent_layout, (RVRelativeLayout) parentLayout, context, R.id.wgt_view_layout);
                squareView = ViewBinder.putRelativeLayoutNewImageView(viewMap, R.id.wgt_view_layout, (RVRelativeLayout) wgtViewLayout, context, R.id.square);
                // square ends the chain, so it is put explicitly; the list and top frame after it
                // are built directly.
                viewMap.put(R.id.square, (RVImageView) squareView);
                volumeIconView = new RVListView(context, R.id.target_list);
                viewMap.put(R.id.target_list, (RVListView) volumeIconView);
                // topLayout gets an EmptyStateHolder whose emptyView is set to the R.id.empty
                // frame right after; that frame is not put in viewMap.
                topLayout = new EmptyStateHolder(context, 1);
                ((EmptyStateHolder) topLayout).emptyView = new RVFrameLayout(context, R.id.empty);
                // In variant 3 bgLayout holds wgt_top_layout, not bg_layout.
                bgLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, (RVFrameLayout) bgLayout);
                break;
            }
            default: {
                viewMap = this.viewMap;
                context = this.context;
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, R.id.parent_layout, (RVRelativeLayout) parentLayout, context, R.id.wgt_view_layout);
                bgLayout = ChildViewBinder.putRelativeLayoutNewFrameLayout(viewMap, R.id.wgt_view_layout, (RVRelativeLayout) wgtViewLayout, context, R.id.bg_layout);
                topLayout = ChildViewBinder.putFrameLayoutNewFrameLayout(viewMap, R.id.bg_layout, (RVFrameLayout) bgLayout, context, R.id.content_layout);
                squareView = ViewBinder.putFrameLayoutNewTextView(viewMap, R.id.content_layout, (RVFrameLayout) topLayout, context, R.id.count_tv);
                volumeIconView = ViewBinder.putTextViewNewFrameLayout(viewMap, R.id.count_tv, (RVTextView)squareView, context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, (RVFrameLayout) volumeIconView);
                break;
            }
            case 0: {
                viewMap = this.viewMap;
                context = this.context;
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, R.id.parent_layout, (RVRelativeLayout) parentLayout, context, R.id.wgt_view_layout);
                squareView = ViewBinder.putRelativeLayoutNewImageView(viewMap, R.id.wgt_view_layout, (RVRelativeLayout) wgtViewLayout, context, R.id.square);
                bgLayout = ChildViewBinder.putImageViewNewFrameLayout(viewMap, R.id.square, (RVImageView) squareView, context, R.id.bg_layout);
                volumeIconView = ViewBinder.putFrameLayoutNewImageView(viewMap, R.id.bg_layout, (RVFrameLayout) bgLayout, context, R.id.volume_icon);
                // Variant 0 is the only branch that leaves wgt_top_layout in topLayout.
                topLayout = ChildViewBinder.putImageViewNewFrameLayout(viewMap, R.id.volume_icon, (RVImageView) volumeIconView, context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, (RVFrameLayout) topLayout);
                break;
            }
        }

    }

}
