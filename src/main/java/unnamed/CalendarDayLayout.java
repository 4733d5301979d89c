/*
 * Builds the view handles for one calendar day cell: a background image, a day text and a lunar
 * text, each created on the shared WidgetRemoteViews and kept in a field and in viewMap under its
 * resource id. The constructor records the variant, map and context, then bindViews runs; the
 * variant only changes the lunar text's id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarDayLayout implements ContextHolder {

    public final WidgetRemoteViews context;
    /**
     * Raw map keyed by boxed resource ids with view handles as values, so a get with an id this
     * layout never registered returns null.
     */
    public final HashMap viewMap;
    public final int layoutVariant;

    public RVImageView calendarDayBgImg;
    public RVTextView calendarDayTv;
    public RVTextView lunarTv;

    /**
     * Both paths do the same work. layoutVariant must be assigned before bindViews because its
     * switch reads it, and context must be assigned before it because every binder receives it.
     */
    public CalendarDayLayout(WidgetRemoteViews context, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        if (layoutVariant != 1) {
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

                // The parent_layout frame is created inline and handed to the binder; no field
                // keeps it.
                calendarDayBgImg = ViewBinder.putFrameNewImage(
                    viewMap, R.id.parent_layout,
                    new RVFrameLayout(context, R.id.parent_layout),
                    context, R.id.calendar_day_bg_img
                );

                calendarDayTv = ViewBinder.putImageNewText(
                    viewMap, R.id.calendar_day_bg_img,
                    calendarDayBgImg,
                    context, R.id.calendar_day_tv
                );

                lunarTv = ChildViewBinder.putTextNewText(
                    viewMap, R.id.calendar_day_tv,
                    calendarDayTv,
                    context, R.id.calendar_lunar_tv
                );
                // Variant 0 keys the lunar text under calendar_lunar_tv, so a lookup by lunar_tv
                // finds nothing in this variant.
                viewMap.put(R.id.calendar_lunar_tv, lunarTv);

                break;

            }
            // Any variant other than 0 lands here, for example 1 or 7, and the lunar text is keyed
            // under lunar_tv instead.
            default: {

                calendarDayBgImg = ViewBinder.putFrameNewImage(
                    viewMap, R.id.parent_layout,
                    new RVFrameLayout(context, R.id.parent_layout),
                    context, R.id.calendar_day_bg_img
                );

                calendarDayTv = ViewBinder.putImageNewText(
                    viewMap, R.id.calendar_day_bg_img,
                    calendarDayBgImg,
                    context, R.id.calendar_day_tv
                );

                lunarTv = ChildViewBinder.putTextNewText(
                    viewMap, R.id.calendar_day_tv,
                    calendarDayTv,
                    context, R.id.lunar_tv
                );
                viewMap.put(R.id.lunar_tv, lunarTv);

                break;

            }
        }
    }

}
