/*
 * Builds the remote-view wrappers for one of several widget layouts, chosen by an int variant, and
 * keeps them in a retained id-to-view map and a fixed set of public fields. The constructor only
 * stores the variant, the map and the WidgetRemoteViews. initViews then runs the branch for that
 * variant, chaining binder calls that each take the previous view and its id, and building other
 * views directly with an explicit put. The same field holds a different view type and id per
 * variant, so readers must check variant before casting.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVButton;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVGridView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class QuickWidgetViews implements ContextHolder {

    public RVRelativeLayout parentLayout;

    public RVRelativeLayout wgtViewLayout;

    /**
     * Despite its type name, holds the quick_icon_layout frame in variant 1, caption_tv in 2, the
     * calendar linear layout in 3, content_tv_left in the default branch and an image button only
     * in variant 0.
     */
    public RemoteView headImage;

    public RVFrameLayout bgLayout;

    /**
     * Holds the quick_list grid in variant 1, the volume_btn frame in 2, bottom_layout in 3,
     * content_tv_right in the default branch and up_btn only in 0; downButton likewise holds
     * wgt_top_layout in variants 2, 3 and default.
     */
    public RemoteView upButton;

    public RemoteView downButton;

    public RVImageView chipBgImage;

    public RemoteView contentText;

    /**
     * Selects the branch in initViews: 0 to 3 have their own branch, and any other value, 4
     * included, uses the default branch.
     */
    public final int variant;

    public final WidgetRemoteViews context;

    /**
     * Kept as a field and filled by initViews, so the id-to-view entries outlive construction.
     */
    public final HashMap<Integer, RemoteView> viewMap;

    public QuickWidgetViews(WidgetRemoteViews context, int variant){
        // Assigned first because initViews switches on it.
        this.variant = variant;
        // Every branch does the same three steps, so the variant only takes effect inside
        // initViews.
        switch (variant) {
            case 1: {
                viewMap = new HashMap<>();
                this.context = context;
                // Must follow the two assignments above: initViews reads this.viewMap and
                // this.context, which would still be null if the call came first.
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
        // case 0 is listed after default but is still matched directly; only values with no case
        // label reach default, so 4 builds the same tree as 7 or -1.
        switch (variant) {
            case 1: {
                viewMap = this.viewMap;
                context = this.context;
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                chipBgImage = ViewBinder.putRelativeLayoutNewImageView(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
                bgLayout = ChildViewBinder.putImageViewNewFrameLayout(viewMap, R.id.square, chipBgImage, context, R.id.bg_layout);
                headImage = ChildViewBinder.putFrameLayoutNewFrameLayout(viewMap, R.id.bg_layout, bgLayout, context, R.id.quick_icon_layout);
                // The quick_icon_layout frame ends the chain and is put explicitly; the grid,
                // refresh button and top frame after it are built directly, each with its own put.
                viewMap.put(R.id.quick_icon_layout, headImage);
                upButton = new RVGridView(context, R.id.quick_list);
                viewMap.put(R.id.quick_list, upButton);
                downButton = new RVButton(context, R.id.refresh_btn);
                viewMap.put(R.id.refresh_btn, downButton);
                // In variant 1 wgt_top_layout lives in contentText, while bgLayout keeps
                // bg_layout.
                contentText = new RVFrameLayout(context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, contentText);
                break;
            }
            case 2: {
                viewMap = this.viewMap;
                context = this.context;
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                bgLayout = ChildViewBinder.putRelativeLayoutNewFrameLayout(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
                contentText = ViewBinder.putFrameLayoutNewTextView(viewMap, R.id.bg_layout, bgLayout, context, R.id.content_tv);
                // Each cast restores the concrete type that a line just above stored in a
                // RemoteView field; it matches only while each branch keeps assigning these types.
                headImage = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.content_tv, (RVTextView) contentText, context, R.id.caption_tv);
                upButton = ViewBinder.putTextViewNewFrameLayout(viewMap, R.id.caption_tv, (RVTextView) headImage, context, R.id.volume_btn);
                chipBgImage = ViewBinder.putFrameLayoutNewImageView(viewMap, R.id.volume_btn, (RVFrameLayout) upButton, context, R.id.volume_icon);
                downButton = ChildViewBinder.putImageViewNewFrameLayout(viewMap, R.id.volume_icon, chipBgImage, context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, downButton);
                break;
            }
            case 3: {
                viewMap = this.viewMap;
                context = this.context;
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                chipBgImage = ViewBinder.putRelativeLayoutNewImageView(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
                bgLayout = ChildViewBinder.putImageViewNewFrameLayout(viewMap, R.id.square, chipBgImage, context, R.id.bg_layout);
                headImage = ChildViewBinder.putFrameLayoutNewLinearLayout(viewMap, R.id.bg_layout, bgLayout, context, R.id.calendar_layout);
                viewMap.put(R.id.calendar_layout, headImage);
                // bottom_layout is built directly and not put, since the next call receives it
                // with its id.
                upButton = new RVLinearLayout(context, R.id.bottom_layout);
                contentText = ChildViewBinder.putLinearLayoutNewTextView(viewMap, R.id.bottom_layout, (RVLinearLayout) upButton, context, R.id.cur_info_tv);
                downButton = ViewBinder.putTextViewNewFrameLayout(viewMap, R.id.cur_info_tv, (RVTextView) contentText, context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, downButton);
                break;
            }
            default: {
                viewMap = this.viewMap;
                context = this.context;
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                chipBgImage = ViewBinder.putRelativeLayoutNewImageView(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
                bgLayout = ChildViewBinder.putImageViewNewFrameLayout(viewMap, R.id.square, chipBgImage, context, R.id.bg_layout);
                contentText = ViewBinder.putFrameLayoutNewTextView(viewMap, R.id.bg_layout, bgLayout, context, R.id.content_tv);
                headImage = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.content_tv, (RVTextView) contentText, context, R.id.content_tv_left);
                upButton = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.content_tv_left, (RVTextView) headImage, context, R.id.content_tv_right);
                downButton = ViewBinder.putTextViewNewFrameLayout(viewMap, R.id.content_tv_right, (RVTextView) upButton, context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, downButton);
                break;
            }
            case 0: {
                viewMap = this.viewMap;
                context = this.context;
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                // Variant 0 uses chip_bg_img rather than square after the wrapper layout and then
                // stops chaining: every later view is constructed directly and put under its id.
                chipBgImage = ViewBinder.putRelativeLayoutNewImageView(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.chip_bg_img);
                viewMap.put(R.id.chip_bg_img, chipBgImage);
                headImage = new RVImageButton(context, R.id.head_img);
                viewMap.put(R.id.head_img, headImage);
                contentText = new RVTextView(context, R.id.content_tv);
                viewMap.put(R.id.content_tv, contentText);
                upButton = new RVImageButton(context, R.id.up_btn);
                viewMap.put(R.id.up_btn, upButton);
                downButton = new RVImageButton(context, R.id.down_btn);
                viewMap.put(R.id.down_btn, downButton);
                // In this variant bgLayout holds wgt_top_layout, and no bg_layout view is built.
                bgLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
                viewMap.put(R.id.wgt_top_layout, bgLayout);
                break;
            }
        }

    }

}
