/*
 * Creates remote-view wrappers for one widget layout, one per resource id, all built with the
 * shared WidgetRemoteViews and kept in public fields. Two binder chains run in the constructor,
 * each call taking the previous view and its id and returning the next, with three clock views
 * made directly between them; getContext returns the WidgetRemoteViews.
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

public final class CountdownWidgetViews implements ContextHolder {

    public RVRelativeLayout parentLayout;

    public RVRelativeLayout wgtViewLayout;

    public RVFrameLayout bgLayout;

    public RVImageView squareImage;

    public RVImageView headImage;

    public RVTextView titleTv;

    public RVTextView subTitleTv;

    public RVTextClock dateTv;

    public RVTextClock weekTv;

    public RVTextClock timeTv;

    public RVFrameLayout titleAreaLayout;

    public RVImageView countDownBgImage;

    public RVLinearLayout yearProgressLayout;

    public RVImageView countDownProgressImage;

    public RVTextView blueCdTv;

    public RVTextView redCdTv;

    public RVFrameLayout topLayout;

    public final WidgetRemoteViews context;

    public CountdownWidgetViews(WidgetRemoteViews context) {
        // Local id-to-view map passed to every binder call and explicit put; it is dropped when
        // the constructor returns.
        final var viewMap = new HashMap<Integer, RemoteView>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        bgLayout = ChildViewBinder.putRelativeLayoutNewFrameLayout(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
        squareImage = ViewBinder.putFrameLayoutNewImageView(viewMap, R.id.bg_layout, bgLayout, context, R.id.square);
        // squareImage, set on the line before, is the predecessor here, so these two lines cannot
        // swap.
        headImage = ViewBinder.putImageViewNewImageView(viewMap, R.id.square, squareImage, context, R.id.head_img);
        titleTv = ViewBinder.putImageViewNewTextView(viewMap, R.id.head_img, headImage, context, R.id.title_tv);
        subTitleTv = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.title_tv, titleTv, context, R.id.sub_title_tv);
        // subTitleTv ends the first chain and is passed to no later call, hence its own put.
        viewMap.put(R.id.sub_title_tv, subTitleTv);
        // The date, week and time clocks are each constructed directly and stored under their own
        // id, outside any chain.
        dateTv = new RVTextClock(context, R.id.date_tv);
        viewMap.put(R.id.date_tv, dateTv);
        weekTv = new RVTextClock(context, R.id.week_tv);
        viewMap.put(R.id.week_tv, weekTv);
        timeTv = new RVTextClock(context, R.id.time_tv);
        viewMap.put(R.id.time_tv, timeTv);
        // Not put here: titleAreaLayout is passed with its id into the next call, which opens the
        // second chain ending at wgt_top_layout.
        titleAreaLayout = new RVFrameLayout(context, R.id.title_area_layout);
        countDownBgImage = ViewBinder.putFrameLayoutNewImageView(viewMap, R.id.title_area_layout, titleAreaLayout, context, R.id.count_down_bg_img);
        yearProgressLayout = ChildViewBinder.putImageViewNewLinearLayout(viewMap, R.id.count_down_bg_img, countDownBgImage, context, R.id.year_progress_layout);
        countDownProgressImage = ChildViewBinder.putLinearLayoutNewImageView(viewMap, R.id.year_progress_layout, yearProgressLayout, context, R.id.count_down_progress_img);
        blueCdTv = ViewBinder.putImageViewNewTextView(viewMap, R.id.count_down_progress_img, countDownProgressImage, context, R.id.blue_cd_tv);
        redCdTv = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.blue_cd_tv, blueCdTv, context, R.id.red_cd_tv);
        topLayout = ViewBinder.putTextViewNewFrameLayout(viewMap, R.id.red_cd_tv, redCdTv, context, R.id.wgt_top_layout);
        // The top layout has no successor to pass it on, so it is stored explicitly.
        viewMap.put(R.id.wgt_top_layout, topLayout);
    }

    @Override
    public WidgetRemoteViews getContext() {
        return context;
    }

}
