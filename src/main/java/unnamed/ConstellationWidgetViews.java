/*
 * Creates one typed remote-view wrapper per view id of a single widget layout, each tied to the
 * shared WidgetRemoteViews, and keeps them in public fields. The constructor builds most of them
 * as chains. Each binder call is handed the view made just before it, with that view's id, plus
 * the id of the next view, and its result becomes the next field. Statement order therefore
 * matters, since every call reads a field that an earlier line set. getContext returns the same
 * WidgetRemoteViews.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ConstellationWidgetViews implements ContextHolder {

    public RVRelativeLayout parentLayout;

    public RVRelativeLayout wgtViewLayout;

    public RVFrameLayout bgLayout;

    public RVLinearLayout actionLayout;

    public RVImageView constellationIcon;

    public RVTextView constellationTitle;

    public RVTextView detailTv;

    public RVLinearLayout contentLayout;

    public RVTextView loveTitle;

    public RVProgressBar loveProgressBar;

    public RVTextView lovePerTv;

    public RVTextView workTitle;

    public RVProgressBar workProgressBar;

    public RVTextView workPerTv;

    public RVTextView moneyTitle;

    public RVProgressBar moneyProgressBar;

    public RVTextView moneyPerTv;

    public RVTextView healthTitle;

    public RVProgressBar healthProgressBar;

    public RVTextView healthPerTv;

    public RVTextView allPerTv;

    public RVTextView allPerTitle;

    public RVTextView friendTv;

    public RVTextView friendTitle;

    public RVTextView luckyColorTv;

    public RVTextView luckyColorTitle;

    public RVTextView luckyNumTv;

    public RVTextView luckyNumTitle;

    public RVTextView summaryTv;

    public RVFrameLayout statusLayout;

    public RVFrameLayout topLayout;

    /**
     * Final and set before any view is made, so every wrapper below is constructed with, or
     * passed, this one object.
     */
    public final WidgetRemoteViews context;

    public ConstellationWidgetViews(WidgetRemoteViews context) {
        // Keyed by layout id and threaded through every step below; it is a local, so it is not
        // reachable once the constructor returns.
        final var viewMap = new HashMap<Integer, RemoteView>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        // Argument order is map, predecessor id, predecessor, context, new id. Here parentLayout
        // with R.id.parent_layout yields wgtViewLayout, which the next line passes on with
        // R.id.wgt_view_layout. Moving a line above the one that sets its predecessor would hand
        // over a still-null field.
        wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        bgLayout = ChildViewBinder.putRelativeLayoutNewFrameLayout(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
        actionLayout = ChildViewBinder.putFrameLayoutNewLinearLayout(viewMap, R.id.bg_layout, bgLayout, context, R.id.action_layout);
        constellationIcon = ChildViewBinder.putLinearLayoutNewImageView(viewMap, R.id.action_layout, actionLayout, context, R.id.constellation_icon);
        constellationTitle = ViewBinder.putImageViewNewTextView(viewMap, R.id.constellation_icon, constellationIcon, context, R.id.constellation_title);
        detailTv = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.constellation_title, constellationTitle, context, R.id.detail_tv);
        contentLayout = ChildViewBinder.putTextViewNewLinearLayout(viewMap, R.id.detail_tv, detailTv, context, R.id.content_layout);
        loveTitle = ChildViewBinder.putLinearLayoutNewTextView(viewMap, R.id.content_layout, contentLayout, context, R.id.love_title);
        // loveTitle ends a chain and is not passed to any later call, so it gets an explicit put;
        // views that feed a following call get no put of their own in this constructor.
        viewMap.put(R.id.love_title, loveTitle);
        // The love, work and money rows repeat one shape: the title ends a chain, the progress bar
        // is built and stored directly, and the percent text is built directly and starts the next
        // chain as its predecessor.
        loveProgressBar = new RVProgressBar(context, R.id.love_progress_bar);
        viewMap.put(R.id.love_progress_bar, loveProgressBar);
        // No put follows, because lovePerTv is passed with R.id.love_per_tv into the next call.
        lovePerTv = new RVTextView(context, R.id.love_per_tv);
        workTitle = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.love_per_tv, lovePerTv, context, R.id.work_title);
        viewMap.put(R.id.work_title, workTitle);
        workProgressBar = new RVProgressBar(context, R.id.work_progress_bar);
        viewMap.put(R.id.work_progress_bar, workProgressBar);
        workPerTv = new RVTextView(context, R.id.work_per_tv);
        moneyTitle = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.work_per_tv, workPerTv, context, R.id.money_title);
        viewMap.put(R.id.money_title, moneyTitle);
        moneyProgressBar = new RVProgressBar(context, R.id.money_progress_bar);
        viewMap.put(R.id.money_progress_bar, moneyProgressBar);
        moneyPerTv = new RVTextView(context, R.id.money_per_tv);
        healthTitle = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.money_per_tv, moneyPerTv, context, R.id.health_title);
        viewMap.put(R.id.health_title, healthTitle);
        healthProgressBar = new RVProgressBar(context, R.id.health_progress_bar);
        viewMap.put(R.id.health_progress_bar, healthProgressBar);
        // Unlike the other rows, healthPerTv starts an unbroken chain through the overall, friend,
        // lucky and summary texts to the two top frames.
        healthPerTv = new RVTextView(context, R.id.health_per_tv);
        allPerTv = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.health_per_tv, healthPerTv, context, R.id.all_per_tv);
        allPerTitle = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.all_per_tv, allPerTv, context, R.id.all_per_title);
        friendTv = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.all_per_title, allPerTitle, context, R.id.friend_tv);
        friendTitle = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.friend_tv, friendTv, context, R.id.friend_title);
        luckyColorTv = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.friend_title, friendTitle, context, R.id.lucky_color_tv);
        luckyColorTitle = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.lucky_color_tv, luckyColorTv, context, R.id.lucky_color_title);
        luckyNumTv = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.lucky_color_title, luckyColorTitle, context, R.id.lucky_num_tv);
        luckyNumTitle = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.lucky_num_tv, luckyNumTv, context, R.id.lucky_num_title);
        summaryTv = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.lucky_num_title, luckyNumTitle, context, R.id.summary_tv);
        statusLayout = ViewBinder.putTextViewNewFrameLayout(viewMap, R.id.summary_tv, summaryTv, context, R.id.status_layout);
        topLayout = ChildViewBinder.putFrameLayoutNewFrameLayout(viewMap, R.id.status_layout, statusLayout, context, R.id.wgt_top_layout);
        // wgt_top_layout is the last view, so no call passes it on and it is stored explicitly,
        // like loveTitle.
        viewMap.put(R.id.wgt_top_layout, topLayout);
    }

    @Override
    public WidgetRemoteViews getContext() {
        return context;
    }

}
