/*
 * Builds the remote view wrappers for one of five layouts, told apart here by the resource ids
 * they use: an item_title and item_point list, an hour and minute clock split, a title with remove
 * and refresh images, an art and button row, and a set of progress bars. The constructor stores
 * the context and variant and calls buildLayout. Each variant links views through binder helpers,
 * each taking the previous view and its id and returning the next view. It then puts directly the
 * last view of each chain and any view created outside a chain. CalendarLayout uses variant 0 and
 * then replaces rootLayout.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class MultiLayout implements ContextHolder {
    /**
     * Selects the layout: 0, 1, 2 and 3 each have their own build path, and any other value builds
     * the progress bar layout.
     */
    public final int variant;
    @Override
    public final WidgetRemoteViews getContext() { return context; }
    public final WidgetRemoteViews context;

    /**
     * A linear layout in variants 0, 1 and 3 and a frame layout in 2 and the default; in variant 1
     * it is the split layout rather than parent_layout.
     */
    public RemoteView rootLayout;

    public RemoteView titleRow;
    public RemoteView pointRow;

    // named views as fields
    public RemoteView titleView;
    public RemoteView pointView;
    public RemoteView timeView;
    public RemoteView secondPointView;
    public RemoteView secondTimeView;
    public RemoteView iconView;
    public RemoteView thirdPointView;
    public RemoteView topLayout;
    /**
     * The only view field with a concrete type, because every variant stores an image here:
     * item_point1 in variant 0, square in 1 to 3, and bg_img otherwise.
     */
    public RVImageView squareImage;

    /**
     * Filled by buildLayout and keyed by resource id, so a second put with the same id replaces
     * the first.
     */
    public final HashMap<Integer, RemoteView> views = new HashMap<>();


    public MultiLayout(WidgetRemoteViews context, int variant) {
		this.context = context;
		this.variant = variant;
		buildLayout();
	}

    // Creates the views of the selected layout variant and registers them by id
    public final void buildLayout() {
        switch (variant) {
            case 0:
                // Builds three rows of title, point wrap, point image and time, with the third row
                // stopping at item_point3 and no time view. The generic fields hold views in
                // creation order, for example pointView holds item_time1 and timeView holds
                // item_title2.
                rootLayout = new RVLinearLayout(context, R.id.parent_layout);
                titleView = ChildViewBinder.putLinearLayoutNewTextView(views,R.id.parent_layout, (RVLinearLayout) rootLayout, context, R.id.item_title1);
                titleRow = ChildViewBinder.putTextViewNewRelativeLayout(views, R.id.item_title1, (RVTextView) titleView, context, R.id.item_point_wrap1);
                squareImage = ViewBinder.putRelativeLayoutNewImageView(views, R.id.item_point_wrap1, (RVRelativeLayout) titleRow, context, R.id.item_point1);
                pointView = ViewBinder.putImageViewNewTextView(views, R.id.item_point1, squareImage, context, R.id.item_time1);
                timeView = ChildViewBinder.putTextViewNewTextView(views, R.id.item_time1, (RVTextView) pointView, context, R.id.item_title2);
                pointRow = ChildViewBinder.putTextViewNewRelativeLayout(views, R.id.item_title2, (RVTextView) timeView, context, R.id.item_point_wrap2);
                iconView = ViewBinder.putRelativeLayoutNewImageView(views, R.id.item_point_wrap2, (RVRelativeLayout) pointRow, context, R.id.item_point2);
                secondPointView = ViewBinder.putImageViewNewTextView(views, R.id.item_point2, (RVImageView) iconView, context, R.id.item_time2);
                secondTimeView = ChildViewBinder.putTextViewNewTextView(views, R.id.item_time2, (RVTextView) secondPointView, context, R.id.item_title3);
                topLayout = ChildViewBinder.putTextViewNewRelativeLayout(views, R.id.item_title3, (RVTextView) secondTimeView, context, R.id.item_point_wrap);
                thirdPointView = ViewBinder.putRelativeLayoutNewImageView(views, R.id.item_point_wrap, (RVRelativeLayout) topLayout, context, R.id.item_point3);
                // item_point3 is the last view of the chain, so it is the only one this case puts
                // explicitly.
                views.put(R.id.item_point3, thirdPointView);
                break;
            case 1:
                // Here titleRow and pointRow hold the outer parent_layout and wgt_view_layout, not
                // rows.
                titleRow = new RVRelativeLayout(context, R.id.parent_layout);
                pointRow = ViewBinder.putRelativeLayoutNewRelativeLayout(views, R.id.parent_layout, (RVRelativeLayout) titleRow, context, R.id.wgt_view_layout);
                squareImage = ViewBinder.putRelativeLayoutNewImageView(views, R.id.wgt_view_layout, (RVRelativeLayout) pointRow, context, R.id.square);
                titleView = ChildViewBinder.putImageViewNewFrameLayout(views, R.id.square, squareImage, context, R.id.bg_layout);
                pointView = ChildViewBinder.putFrameLayoutNewFrameLayout(views, R.id.bg_layout, (RVFrameLayout) titleView, context, R.id.analog_clock_layout);
                rootLayout = ChildViewBinder.putFrameLayoutNewLinearLayout(views, R.id.analog_clock_layout, (RVFrameLayout) pointView, context, R.id.split);
                // split ends the chain that starts at parent_layout, so it is put by hand; the
                // clocks and the top frame below are created on their own and each is put
                // directly.
                views.put(R.id.split, rootLayout);
                timeView = new RVTextClock(context, R.id.hour);
                views.put(R.id.hour, timeView);
                secondPointView = new RVTextClock(context, R.id.hour_next);
                views.put(R.id.hour_next, secondPointView);
                secondTimeView = new RVTextClock(context, R.id.minute);
                views.put(R.id.minute, secondTimeView);
                topLayout = new RVTextClock(context, R.id.minute_next);
                views.put(R.id.minute_next, topLayout);
                iconView = new RVAnalogClock(context, R.id.analog_clock);
                views.put(R.id.analog_clock, iconView);
                thirdPointView = new RVFrameLayout(context, R.id.wgt_top_layout);
                views.put(R.id.wgt_top_layout, thirdPointView);
                break;
            case 2:
                // Opens with the same chain as variant 1 up to square, after which rootLayout
                // holds bg_layout.
                titleRow = new RVRelativeLayout(context, R.id.parent_layout);
                pointRow = ViewBinder.putRelativeLayoutNewRelativeLayout(views, R.id.parent_layout, (RVRelativeLayout) titleRow, context, R.id.wgt_view_layout);
                squareImage = ViewBinder.putRelativeLayoutNewImageView(views, R.id.wgt_view_layout, (RVRelativeLayout) pointRow, context, R.id.square);
                rootLayout = ChildViewBinder.putImageViewNewFrameLayout(views, R.id.square, squareImage, context, R.id.bg_layout);
                titleView = ViewBinder.putFrameLayoutNewTextView(views, R.id.bg_layout, (RVFrameLayout) rootLayout, context, R.id.title_tv);
                pointView = ChildViewBinder.putTextViewNewTextView(views, R.id.title_tv, (RVTextView) titleView, context, R.id.count_num_tv);
                // From here each helper returns an image (remove_bg_img, remove_img,
                // refresh_bg_img, refresh_img, touch_icon_img), and each one is cast back to
                // RVImageView before the next call because the fields are typed RemoteView.
                iconView = ChildViewBinder.putTextViewNewImageView(views, R.id.count_num_tv, (RVTextView) pointView, context, R.id.remove_bg_img);
                thirdPointView = ViewBinder.putImageViewNewImageView(views, R.id.remove_bg_img, (RVImageView) iconView, context, R.id.remove_img);
                timeView = ViewBinder.putImageViewNewImageView(views, R.id.remove_img, (RVImageView) thirdPointView, context, R.id.refresh_bg_img);
                secondPointView = ViewBinder.putImageViewNewImageView(views, R.id.refresh_bg_img, (RVImageView) timeView, context, R.id.refresh_img);
                secondTimeView = ViewBinder.putImageViewNewImageView(views, R.id.refresh_img, (RVImageView) secondPointView, context, R.id.touch_icon_img);
                // The wgt_top_layout frame ends this chain and is put explicitly.
                topLayout = ChildViewBinder.putImageViewNewFrameLayout(views, R.id.touch_icon_img, (RVImageView) secondTimeView, context, R.id.wgt_top_layout);
                views.put(R.id.wgt_top_layout, topLayout);
                break;
            case 3:
                titleRow = new RVRelativeLayout(context, R.id.parent_layout);
                pointRow = ViewBinder.putRelativeLayoutNewRelativeLayout(views, R.id.parent_layout, (RVRelativeLayout) titleRow, context, R.id.wgt_view_layout);
                squareImage = ViewBinder.putRelativeLayoutNewImageView(views, R.id.wgt_view_layout, (RVRelativeLayout) pointRow, context, R.id.square);
                pointView = ChildViewBinder.putImageViewNewFrameLayout(views, R.id.square, squareImage, context, R.id.bg_layout);
                // After bg_layout the chain runs through art_img, app_icon_and_title_layout,
                // app_icon_img and music_title_tv, then pre_btn, play_btn and next_btn, which land
                // in timeView, secondPointView and secondTimeView.
                iconView = ViewBinder.putFrameLayoutNewImageView(views, R.id.bg_layout, (RVFrameLayout) pointView, context, R.id.art_img);
                rootLayout = ChildViewBinder.putImageViewNewLinearLayout(views, R.id.art_img, (RVImageView) iconView, context, R.id.app_icon_and_title_layout);
                thirdPointView = ChildViewBinder.putLinearLayoutNewImageView(views, R.id.app_icon_and_title_layout, (RVLinearLayout) rootLayout, context, R.id.app_icon_img);
                titleView = ViewBinder.putImageViewNewTextView(views, R.id.app_icon_img, (RVImageView) thirdPointView, context, R.id.music_title_tv);
                timeView = ChildViewBinder.putTextViewNewImageView(views, R.id.music_title_tv, (RVTextView) titleView, context, R.id.pre_btn);
                secondPointView = ViewBinder.putImageViewNewImageView(views, R.id.pre_btn, (RVImageView) timeView, context, R.id.play_btn);
                secondTimeView = ViewBinder.putImageViewNewImageView(views, R.id.play_btn, (RVImageView) secondPointView, context, R.id.next_btn);
                // Ends with wgt_top_layout, put explicitly as in variant 2.
                topLayout = ChildViewBinder.putImageViewNewFrameLayout(views, R.id.next_btn, (RVImageView) secondTimeView, context, R.id.wgt_top_layout);
                views.put(R.id.wgt_top_layout, topLayout);
                break;
            default:
                // Here rootLayout is a frame for parent_layout, and titleRow, pointRow, topLayout,
                // thirdPointView and secondTimeView all hold progress bars.
                rootLayout = new RVFrameLayout(context, R.id.parent_layout);
                squareImage = ViewBinder.putFrameLayoutNewImageView(views, R.id.parent_layout, (RVFrameLayout) rootLayout, context, R.id.bg_img);
                titleView = ViewBinder.putImageViewNewTextView(views, R.id.bg_img, squareImage, context, R.id.target_title_tv);
                pointView = ChildViewBinder.putTextViewNewTextView(views, R.id.target_title_tv, (RVTextView) titleView, context, R.id.finish_tv);
                // finish_tv ends the first chain, so it is put by hand before any bar is created.
                views.put(R.id.finish_tv, pointView);
                // Each progress bar is created on its own with no helper call, so each one needs
                // its own put.
                secondTimeView = new RVProgressBar(context, R.id.teal_progress_bar);
                views.put(R.id.teal_progress_bar, secondTimeView);
                titleRow = new RVProgressBar(context, R.id.blue_progress_bar);
                views.put(R.id.blue_progress_bar, titleRow);
                pointRow = new RVProgressBar(context, R.id.red_progress_bar);
                views.put(R.id.red_progress_bar, pointRow);
                topLayout = new RVProgressBar(context, R.id.white_progress_bar);
                views.put(R.id.white_progress_bar, topLayout);
                thirdPointView = new RVProgressBar(context, R.id.grey_progress_bar);
                views.put(R.id.grey_progress_bar, thirdPointView);
                // encourage_icon_img starts a second chain and is not put here; only progress_tv,
                // at the chain's end, is put explicitly.
                iconView = new RVImageView(context, R.id.encourage_icon_img);
                timeView = ViewBinder.putImageViewNewTextView(views, R.id.encourage_icon_img, (RVImageView) iconView, context, R.id.encourage_tv);
                secondPointView = ChildViewBinder.putTextViewNewTextView(views, R.id.encourage_tv, (RVTextView) timeView, context, R.id.progress_tv);
                views.put(R.id.progress_tv, secondPointView);
                break;
        }
    }
}
