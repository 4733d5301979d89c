/*
 * Builds view handles for a widget with three layouts selected by layoutVariant. Variant 0 builds
 * a calendar with seven weekday texts and a month label. Variant 1 builds a title text, a rating
 * row, a time image and two text clocks. Any other value builds two tiles, each made of a flag
 * text, a square image and a picture image. The constructor sets the variant, map and context and
 * calls bindViews, whose switch chains binder calls that each register a view in viewMap and
 * return the next. All three branches start from a new parent_layout through wgt_view_layout to an
 * image and a bg_layout frame, then diverge, and the shared fields hold different views in each
 * branch.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class MultiStyleWidgetLayout implements ContextHolder {

    public final WidgetRemoteViews context;
    /**
     * Raw map from boxed resource id to view handle. bindViews fills it, putting the last view of
     * each chain in by hand.
     */
    public final HashMap viewMap;
    public final int layoutVariant;

    public RVRelativeLayout wgtViewLayout;
    public RVImageView squareImage;
    public RVLinearLayout bgLinearLayout;
    public RVFrameLayout shapeFrameLayout;
    public RVTextView titleTv;
    public RVTextView weekTv1Text;
    /**
     * The RemoteView fields hold text, image, layout or clock handles depending on the branch, so
     * reading one means casting to the type the active branch created. For example, weekTv6Node is
     * an RVTextClock in variant 1 but a linear layout in the default branch.
     */
    public RemoteView wgtTopNode;
    public RemoteView weekTv2Node;
    public RemoteView weekTv3Node;
    public RemoteView weekTv4Node;
    public RemoteView weekTv5Node;
    public RemoteView weekTv6Node;
    public RemoteView weekTv7Node;
    public RVFrameLayout wrapCalendarFrame;
    public RVRelativeLayout parentLayout;

    /**
     * The three nested paths are identical; only the stored variant differs, and it is assigned
     * first because bindViews reads it. Value 2 has no case of its own in the switch and takes the
     * default branch.
     */
    public MultiStyleWidgetLayout(WidgetRemoteViews context, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        if (layoutVariant != 1) {
            if (layoutVariant != 2) {
                viewMap = new HashMap<>();
                this.context = context;
                bindViews();
                return;
            }
            viewMap = new HashMap<>();
            this.context = context;
            bindViews();
            return;
        }
        viewMap = new HashMap<>();
        this.context = context;
        bindViews();
    }

    @Override
    public final WidgetRemoteViews getContext() {
        return context;
    }

    // Each binder call registers the given view under its id and creates the next view in the chain.
    public final void bindViews() {

        switch (layoutVariant) {
            case 0: {

                // Variant 0 chains parentLayout, wgt_view_layout, the shape image, the bg_layout
                // frame and the week_layout row, in that order.
                wgtViewLayout = ViewBinder.putRelativeNewRelative(
                    viewMap, R.id.parent_layout,
                    parentLayout = new RVRelativeLayout(context, R.id.parent_layout),
                    context, R.id.wgt_view_layout
                );

                squareImage = ViewBinder.putRelativeNewImage(
                    viewMap, R.id.wgt_view_layout,
                    wgtViewLayout,
                    context, R.id.shape
                );

                shapeFrameLayout = ChildViewBinder.putImageNewFrame(
                    viewMap, R.id.shape,
                    squareImage,
                    context, R.id.bg_layout
                );

                bgLinearLayout = ChildViewBinder.putFrameNewLinear(
                    viewMap, R.id.bg_layout,
                    shapeFrameLayout,
                    context, R.id.week_layout
                );

                // Each week text field holds its own day (weekTv1Text = week_tv_1 ...); titleTv
                // is the month title.
                weekTv1Text = ChildViewBinder.putLinearNewText(
                    viewMap, R.id.week_layout,
                    bgLinearLayout,
                    context, R.id.week_tv_1
                );

                // Each weekday text's binder returns the next day's view as a RemoteView, which is
                // cast back to RVTextView before it feeds the next call.
                weekTv2Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_1,
                    weekTv1Text,
                    context, R.id.week_tv_2
                );

                weekTv3Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_2,
                    (RVTextView) weekTv2Node,
                    context, R.id.week_tv_3
                );

                weekTv4Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_3,
                    (RVTextView) weekTv3Node,
                    context, R.id.week_tv_4
                );

                weekTv5Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_4,
                    (RVTextView) weekTv4Node,
                    context, R.id.week_tv_5
                );

                weekTv6Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_5,
                    (RVTextView) weekTv5Node,
                    context, R.id.week_tv_6
                );

                weekTv7Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_6,
                    (RVTextView) weekTv6Node,
                    context, R.id.week_tv_7
                );

                titleTv = ChildViewBinder.putTextNewText(
                    viewMap, R.id.week_tv_7,
                    (RVTextView) weekTv7Node,
                    context, R.id.month_tv
                );

                wrapCalendarFrame = ViewBinder.putTextNewFrame(
                    viewMap, R.id.month_tv,
                    titleTv,
                    context, R.id.wrap_calendar
                );

                // The wrap_calendar frame yields wgt_top_layout, which ends the chain and is put
                // in by hand.
                wgtTopNode = ChildViewBinder.putFrameNewFrame(
                    viewMap, R.id.wrap_calendar,
                    wrapCalendarFrame,
                    context, R.id.wgt_top_layout
                );
                viewMap.put(R.id.wgt_top_layout, wgtTopNode);

                break;

            }
            case 1: {

                // Variant 1 shares the first three binder calls with variant 0 but ends that chain
                // at bg_layout, putting that frame in by hand below.
                wgtViewLayout = ViewBinder.putRelativeNewRelative(
                    viewMap, R.id.parent_layout,
                    parentLayout = new RVRelativeLayout(context, R.id.parent_layout),
                    context, R.id.wgt_view_layout
                );

                squareImage = ViewBinder.putRelativeNewImage(
                    viewMap, R.id.wgt_view_layout,
                    wgtViewLayout,
                    context, R.id.shape
                );

                shapeFrameLayout = ChildViewBinder.putImageNewFrame(
                    viewMap, R.id.shape,
                    squareImage,
                    context, R.id.bg_layout
                );
                viewMap.put(R.id.bg_layout, shapeFrameLayout);

                // context_layout stands alone in weekTv3Node: it is made and registered directly
                // and feeds no binder.
                weekTv3Node = new RVRelativeLayout(context, R.id.context_layout);
                viewMap.put(R.id.context_layout, weekTv3Node);

                // titleTv here is mov_title. It seeds a chain whose views land in fields named for
                // weekdays: bgLinearLayout holds mov_rating_wrap, weekTv1Text mov_rating,
                // weekTv2Node mov_txt, weekTv4Node img_time_bg and weekTv5Node wrap_time.
                titleTv = new RVTextView(context, R.id.mov_title);

                bgLinearLayout = ChildViewBinder.putTextNewLinear(
                    viewMap, R.id.mov_title,
                    titleTv,
                    context, R.id.mov_rating_wrap
                );

                weekTv1Text = ChildViewBinder.putLinearNewText(
                    viewMap, R.id.mov_rating_wrap,
                    bgLinearLayout,
                    context, R.id.mov_rating
                );

                weekTv2Node = ChildViewBinder.putTextNewText(
                    viewMap, R.id.mov_rating,
                    weekTv1Text,
                    context, R.id.mov_txt
                );

                // mov_txt yields an image, img_time_bg, so weekTv4Node is an image handle here and
                // is cast to RVImageView for the next call.
                weekTv4Node = ChildViewBinder.putTextNewImage(
                    viewMap, R.id.mov_txt,
                    (RVTextView) weekTv2Node,
                    context, R.id.img_time_bg
                );

                weekTv5Node = ChildViewBinder.putImageNewLinear(
                    viewMap, R.id.img_time_bg,
                    (RVImageView) weekTv4Node,
                    context, R.id.wrap_time
                );
                // wrap_time closes this chain, so it is put in by hand.
                viewMap.put(R.id.wrap_time, weekTv5Node);

                // The two clocks are made and registered directly, one per id, and held in
                // weekTv6Node and weekTv7Node.
                weekTv6Node = new RVTextClock(context, R.id.d_tv);
                viewMap.put(R.id.d_tv, weekTv6Node);

                weekTv7Node = new RVTextClock(context, R.id.detail_tv);
                viewMap.put(R.id.detail_tv, weekTv7Node);

                // empty_layout seeds the last chain and reaches the map when the next call
                // registers it; the frame it yields is wgt_top_layout.
                wrapCalendarFrame = new RVFrameLayout(context, R.id.empty_layout);

                wgtTopNode = ChildViewBinder.putFrameNewFrame(
                    viewMap, R.id.empty_layout,
                    wrapCalendarFrame,
                    context, R.id.wgt_top_layout
                );
                viewMap.put(R.id.wgt_top_layout, wgtTopNode);

                break;

            }
            // Any value other than 0 and 1, including 2, builds the two tiles here.
            default: {

                wgtViewLayout = ViewBinder.putRelativeNewRelative(
                    viewMap, R.id.parent_layout,
                    parentLayout = new RVRelativeLayout(context, R.id.parent_layout),
                    context, R.id.wgt_view_layout
                );

                // Unlike the other two branches, the image after wgt_view_layout is keyed square,
                // not shape.
                squareImage = ViewBinder.putRelativeNewImage(
                    viewMap, R.id.wgt_view_layout,
                    wgtViewLayout,
                    context, R.id.square
                );

                shapeFrameLayout = ChildViewBinder.putImageNewFrame(
                    viewMap, R.id.square,
                    squareImage,
                    context, R.id.bg_layout
                );

                // From bg_layout the chain runs through two tiles with the same order of views:
                // root linear layout, flag text, square image, image layout, picture image. Tile 1
                // lands in bgLinearLayout, titleTv, wgtTopNode, weekTv2Node and weekTv3Node. Tile
                // 2 lands in weekTv4Node, weekTv1Text, weekTv5Node, weekTv6Node and weekTv7Node.
                bgLinearLayout = ChildViewBinder.putFrameNewLinear(
                    viewMap, R.id.bg_layout,
                    shapeFrameLayout,
                    context, R.id.img_1_root_layout
                );

                titleTv = ChildViewBinder.putLinearNewText(
                    viewMap, R.id.img_1_root_layout,
                    bgLinearLayout,
                    context, R.id.flag_1_tv
                );

                wgtTopNode = ChildViewBinder.putTextNewImage(
                    viewMap, R.id.flag_1_tv,
                    titleTv,
                    context, R.id.square_img1
                );

                weekTv2Node = ChildViewBinder.putImageNewLinear(
                    viewMap, R.id.square_img1,
                    (RVImageView) wgtTopNode,
                    context, R.id.img_1_layout
                );

                // Each cast in this chain names the kind of view the binder one step earlier
                // creates, here the linear layout from putImageNewLinear.
                weekTv3Node = ChildViewBinder.putLinearNewImage(
                    viewMap, R.id.img_1_layout,
                    (RVLinearLayout) weekTv2Node,
                    context, R.id.picture_img
                );

                weekTv4Node = ChildViewBinder.putImageNewLinear(
                    viewMap, R.id.picture_img,
                    (RVImageView) weekTv3Node,
                    context, R.id.img_2_root_layout
                );

                weekTv1Text = ChildViewBinder.putLinearNewText(
                    viewMap, R.id.img_2_root_layout,
                    (RVLinearLayout) weekTv4Node,
                    context, R.id.flag_2_tv
                );

                weekTv5Node = ChildViewBinder.putTextNewImage(
                    viewMap, R.id.flag_2_tv,
                    weekTv1Text,
                    context, R.id.square_img2
                );

                weekTv6Node = ChildViewBinder.putImageNewLinear(
                    viewMap, R.id.square_img2,
                    (RVImageView) weekTv5Node,
                    context, R.id.img_2_layout
                );

                weekTv7Node = ChildViewBinder.putLinearNewImage(
                    viewMap, R.id.img_2_layout,
                    (RVLinearLayout) weekTv6Node,
                    context, R.id.picture2_img
                );

                // Here wgt_top_layout is held in wrapCalendarFrame, while wgtTopNode holds
                // square_img1; in variants 0 and 1, wgtTopNode is the top frame.
                wrapCalendarFrame = ChildViewBinder.putImageNewFrame(
                    viewMap, R.id.picture2_img,
                    (RVImageView) weekTv7Node,
                    context, R.id.wgt_top_layout
                );
                viewMap.put(R.id.wgt_top_layout, wrapCalendarFrame);

                break;

            }
        }
    }

}
