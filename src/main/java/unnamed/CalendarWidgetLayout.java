/*
 * Builds, in one pass inside the constructor, the view handles for a month calendar widget. These
 * are an outer relative layout, a background frame, a calendar column with seven weekday texts and
 * a month label, a lunar info block with an emoji image, a live date clock, a holiday block with a
 * title and content layout, and a top frame. The views come from three binder chains plus a
 * standalone date clock. Each chain is seeded by a view created directly with its id, and each
 * chain's last view is put into the map by hand. There is no variant switch, and every field is
 * set once here.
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

public final class CalendarWidgetLayout implements ContextHolder {

    public final WidgetRemoteViews context;

    public RVRelativeLayout rootLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVFrameLayout bgLayout;
    public RVLinearLayout calendarLayout;
    public RVLinearLayout weekLayout;
    public RVTextView weekTv1;
    public RVTextView weekTv2;
    public RVTextView weekTv3;
    public RVTextView weekTv4;
    public RVTextView weekTv5;
    public RVTextView weekTv6;
    public RVTextView weekTv7;
    public RVTextView monthTv;
    public RVFrameLayout wrapCalendarFrame;
    public RVLinearLayout lunarInfoLayout;
    public RVImageView emojiImg;
    public RVTextClock dateTv;
    public RVTextView dateDetailTv;
    public RVLinearLayout holidayInfoLayout;
    public RVTextView holidayTitleTv;
    public RVLinearLayout holidayInfoContextLayout;
    public RVFrameLayout wgtTopLayout;

    @Override
    public final WidgetRemoteViews getContext() {
        return context;
    }

    // Each binder call registers the given view under its id and creates the next view in the chain.
    public CalendarWidgetLayout(final WidgetRemoteViews context) {

        final HashMap viewMap = new HashMap<>();
        this.context = context;

        // rootLayout seeds the first chain: root, wgt_view_layout, the bg_layout frame, then the
        // calendar_layout linear layout.
        rootLayout = new RVRelativeLayout(context, R.id.parent_layout);

        wgtViewLayout = ViewBinder.putRelativeNewRelative(
            viewMap, R.id.parent_layout,
            rootLayout,
            context, R.id.wgt_view_layout
        );

        bgLayout = ChildViewBinder.putRelativeNewFrame(
            viewMap, R.id.wgt_view_layout,
            wgtViewLayout,
            context, R.id.bg_layout
        );

        calendarLayout = ChildViewBinder.putFrameNewLinear(
            viewMap, R.id.bg_layout,
            bgLayout,
            context, R.id.calendar_layout
        );
        // calendar_layout ends the first chain, so it is put in here.
        viewMap.put(R.id.calendar_layout, calendarLayout);

        // weekLayout starts a new chain instead of coming from calendarLayout. Its seven day texts
        // follow in order, week_tv_1 yielding week_tv_2 and so on up to week_tv_7, which yields
        // month_tv.
        weekLayout = new RVLinearLayout(context, R.id.week_layout);

        weekTv1 = ChildViewBinder.putLinearNewText(
            viewMap, R.id.week_layout,
            weekLayout,
            context, R.id.week_tv_1
        );

        weekTv2 = ChildViewBinder.putTextNewText(
            viewMap, R.id.week_tv_1,
            weekTv1,
            context, R.id.week_tv_2
        );

        weekTv3 = ChildViewBinder.putTextNewText(
            viewMap, R.id.week_tv_2,
            weekTv2,
            context, R.id.week_tv_3
        );

        weekTv4 = ChildViewBinder.putTextNewText(
            viewMap, R.id.week_tv_3,
            weekTv3,
            context, R.id.week_tv_4
        );

        weekTv5 = ChildViewBinder.putTextNewText(
            viewMap, R.id.week_tv_4,
            weekTv4,
            context, R.id.week_tv_5
        );

        weekTv6 = ChildViewBinder.putTextNewText(
            viewMap, R.id.week_tv_5,
            weekTv5,
            context, R.id.week_tv_6
        );

        weekTv7 = ChildViewBinder.putTextNewText(
            viewMap, R.id.week_tv_6,
            weekTv6,
            context, R.id.week_tv_7
        );

        monthTv = ChildViewBinder.putTextNewText(
            viewMap, R.id.week_tv_7,
            weekTv7,
            context, R.id.month_tv
        );

        // month_tv's binder yields the wrap_calendar frame, which in turn yields the lunar info
        // layout and then the emoji image.
        wrapCalendarFrame = ViewBinder.putTextNewFrame(
            viewMap, R.id.month_tv,
            monthTv,
            context, R.id.wrap_calendar
        );

        lunarInfoLayout = ChildViewBinder.putFrameNewLinear(
            viewMap, R.id.wrap_calendar,
            wrapCalendarFrame,
            context, R.id.lunar_info_layout
        );

        emojiImg = ChildViewBinder.putLinearNewImage(
            viewMap, R.id.lunar_info_layout,
            lunarInfoLayout,
            context, R.id.emoji_img
        );
        // emoji_img ends the week chain and is put in here.
        viewMap.put(R.id.emoji_img, emojiImg);

        // The date clock neither comes from a binder nor feeds one, so it is made and registered
        // directly.
        dateTv = new RVTextClock(context, R.id.date_tv);
        viewMap.put(R.id.date_tv, dateTv);

        // date_detail_tv seeds the last chain and reaches the map only when the next binder call
        // registers it. The chain runs through the holiday layout, its title text and its content
        // layout, ending at the top frame.
        dateDetailTv = new RVTextView(context, R.id.date_detail_tv);

        holidayInfoLayout = ChildViewBinder.putTextNewLinear(
            viewMap, R.id.date_detail_tv,
            dateDetailTv,
            context, R.id.holiday_info_layout
        );

        holidayTitleTv = ChildViewBinder.putLinearNewText(
            viewMap, R.id.holiday_info_layout,
            holidayInfoLayout,
            context, R.id.holiday_title_tv
        );

        holidayInfoContextLayout = ChildViewBinder.putTextNewLinear(
            viewMap, R.id.holiday_title_tv,
            holidayTitleTv,
            context, R.id.holiday_info_context_layout
        );

        wgtTopLayout = ChildViewBinder.putLinearNewFrame(
            viewMap, R.id.holiday_info_context_layout,
            holidayInfoContextLayout,
            context, R.id.wgt_top_layout
        );
        // wgt_top_layout is the last view built. Without this put, it would be the only field
        // whose view is missing from the map.
        viewMap.put(R.id.wgt_top_layout, wgtTopLayout);

    }

}
