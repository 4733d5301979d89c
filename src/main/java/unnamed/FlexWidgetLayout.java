/*
 * Builds one of five widget view trees, chosen by an integer layout type, out of remote-view
 * wrappers bound to resource ids, and records them in a map from id to view. The constructor saves
 * the type and the WidgetRemoteViews context, creates the map, then runs initViews. initViews
 * chains binder calls so the view each call returns becomes the given view of the next call, and
 * it ends each chain by putting the last view into the map itself. Field names do not match what
 * they hold: weatherIcon, for example, is the item_point1 image in type 0 but the zitie_1_bg_img
 * image in type 1, so callers must know the type before casting a field.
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

/**
 * Types 0 to 3 pick their own tree, and every other value, negative ones included, falls to the
 * default branch, so an unexpected type never fails but quietly gets the default tree.
 */
public final class FlexWidgetLayout implements ContextHolder {

    /**
     * initViews reads this to choose its branch, so the constructor assigns it before that call.
     */
    public final int layoutType;
    public final WidgetRemoteViews context;
    /**
     * Raw map from boxed R.id values to RV wrappers; boxed Integer keys compare by value, so a key
     * put through a local such as wgt_top_layout and one put through the R.id literal are the same
     * entry, and a repeated put replaces the earlier view.
     */
    public final HashMap viewMap;

    /**
     * Every branch of initViews assigns all twelve view fields, but their concrete types differ by
     * layout type; rootLayout is item_point_wrap1 in type 0 and parent_layout in all other types.
     */
    public RVRelativeLayout rootLayout;
    public RVRelativeLayout wgtViewLayout;
    /**
     * Held as RemoteView because it is a linear layout in every type except 1, where it is the
     * bg_layout frame.
     */
    public RemoteView frameLayout;

    public RemoteView zitieBg;
    /**
     * Typed RVImageView because every type stores an image view here, though under different ids:
     * item_point1, zitie_1_bg_img, square or weather_icon_img.
     */
    public RVImageView weatherIcon;
    public RemoteView topLayout;
    public RemoteView tianziImg;
    public RemoteView artImg;
    public RemoteView appIcon;
    public RemoteView prevBtn;
    public RemoteView playBtn;
    public RemoteView nextBtn;

    /**
     * Every case runs the same steps; the map and this.context must be set before initViews,
     * because initViews writes into the map and passes the context to each wrapper it creates.
     */
    public FlexWidgetLayout(WidgetRemoteViews context, int layoutType) {
        this.layoutType = layoutType;
        switch (layoutType) {
            case 0:
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            case 1:
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            case 2:
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            case 3:
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            case 4:
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
            default:
                viewMap = new HashMap<>();
                this.context = context;
                initViews();
                break;
        }
    }

    @Override
    public final WidgetRemoteViews getContext() {
        return context;
    }

    /**
     * Creates new wrappers and reassigns all twelve fields on each call, so running it again on
     * the same object replaces the views held in the fields.
     */
    public final void initViews() {
        // Boxed once and reused as map keys by the branches that need them; not every branch uses
        // every local, and type 0 uses only parent_layout.
        Integer weather_icon_img = R.id.weather_icon_img;
        Integer weather_area_layout = R.id.weather_area_layout;
        Integer wgt_top_layout = R.id.wgt_top_layout;
        Integer bg_layout = R.id.bg_layout;
        Integer wgt_view_layout = R.id.wgt_view_layout;
        Integer parent_layout = R.id.parent_layout;

        // Each binder call stores the given view under its id and creates the next view.
        switch (layoutType) {
            case 0: {
                // Type 0 roots a linear layout at parent_layout and chains three groups of
                // item_title, item_point_wrap, item_point and item_time views into it.
                RVLinearLayout layout = new RVLinearLayout(context, R.id.parent_layout);
                frameLayout = layout;
                tianziImg = ChildViewBinder.putLinearLayoutNewTextView(viewMap, parent_layout, layout, context, R.id.item_title1);
                // tianziImg holds an RVTextView at this point.
                rootLayout = ChildViewBinder.putTextViewNewRelativeLayout(viewMap, R.id.item_title1, (RVTextView) tianziImg, context, R.id.item_point_wrap1);
                weatherIcon = ViewBinder.putRelativeLayoutNewImageView(viewMap, R.id.item_point_wrap1, rootLayout, context, R.id.item_point1);
                zitieBg = ViewBinder.putImageViewNewTextView(viewMap, R.id.item_point1, weatherIcon, context, R.id.item_time1);
                prevBtn = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.item_time1, (RVTextView) zitieBg, context, R.id.item_title2);
                wgtViewLayout = ChildViewBinder.putTextViewNewRelativeLayout(viewMap, R.id.item_title2, (RVTextView) prevBtn, context, R.id.item_point_wrap2);
                artImg = ViewBinder.putRelativeLayoutNewImageView(viewMap, R.id.item_point_wrap2, wgtViewLayout, context, R.id.item_point2);
                playBtn = ViewBinder.putImageViewNewTextView(viewMap, R.id.item_point2, (RVImageView) artImg, context, R.id.item_time2);
                nextBtn = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.item_time2, (RVTextView) playBtn, context, R.id.item_title3);
                // The third group ends at item_point3 with no item_time3, and its wrapper id is
                // item_point_wrap with no digit.
                topLayout = ChildViewBinder.putTextViewNewRelativeLayout(viewMap, R.id.item_title3, (RVTextView) nextBtn, context, R.id.item_point_wrap);
                appIcon = ViewBinder.putRelativeLayoutNewImageView(viewMap, R.id.item_point_wrap, (RVRelativeLayout) topLayout, context, R.id.item_point3);
                // No later call takes item_point3 as its given view, so it is put by hand; each
                // branch ends the same way, and the cast checks appIcon's runtime type.
                viewMap.put(R.id.item_point3, (RVImageView) appIcon);
                break;
            }
            case 1: {
                // Type 1 nests parent_layout, wgt_view_layout and bg_layout, then chains eight
                // images alternating zitie_N_bg_img and tianzi_N_img for N from 1 to 4.
                rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, parent_layout, rootLayout, context, R.id.wgt_view_layout);
                RVFrameLayout layout = ChildViewBinder.putRelativeLayoutNewFrameLayout(viewMap, wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
                frameLayout = layout;
                weatherIcon = ViewBinder.putFrameLayoutNewImageView(viewMap, bg_layout, layout, context, R.id.zitie_1_bg_img);
                artImg = ViewBinder.putImageViewNewImageView(viewMap, R.id.zitie_1_bg_img, weatherIcon, context, R.id.tianzi_1_img);
                appIcon = ViewBinder.putImageViewNewImageView(viewMap, R.id.tianzi_1_img, (RVImageView) artImg, context, R.id.zitie_2_bg_img);
                tianziImg = ViewBinder.putImageViewNewImageView(viewMap, R.id.zitie_2_bg_img, (RVImageView) appIcon, context, R.id.tianzi_2_img);
                zitieBg = ViewBinder.putImageViewNewImageView(viewMap, R.id.tianzi_2_img, (RVImageView) tianziImg, context, R.id.zitie_3_bg_img);
                prevBtn = ViewBinder.putImageViewNewImageView(viewMap, R.id.zitie_3_bg_img, (RVImageView) zitieBg, context, R.id.tianzi_3_img);
                playBtn = ViewBinder.putImageViewNewImageView(viewMap, R.id.tianzi_3_img, (RVImageView) prevBtn, context, R.id.zitie_4_bg_img);
                nextBtn = ViewBinder.putImageViewNewImageView(viewMap, R.id.zitie_4_bg_img, (RVImageView) playBtn, context, R.id.tianzi_4_img);
                // The chain closes with the wgt_top_layout frame, which the next line stores under
                // the boxed local key.
                topLayout = ChildViewBinder.putImageViewNewFrameLayout(viewMap, R.id.tianzi_4_img, (RVImageView) nextBtn, context, R.id.wgt_top_layout);
                viewMap.put(wgt_top_layout, topLayout);
                break;
            }
            case 2: {
                // Type 2 holds a square image, a bg_layout frame with art_img, an icon and title
                // row, music_title_tv, and pre, play and next button images.
                rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, parent_layout, rootLayout, context, R.id.wgt_view_layout);
                weatherIcon = ViewBinder.putRelativeLayoutNewImageView(viewMap, wgt_view_layout, wgtViewLayout, context, R.id.square);
                RVFrameLayout layout = ChildViewBinder.putImageViewNewFrameLayout(viewMap, R.id.square, weatherIcon, context, R.id.bg_layout);
                zitieBg = layout;
                artImg = ViewBinder.putFrameLayoutNewImageView(viewMap, bg_layout, layout, context, R.id.art_img);
                // frameLayout here is the app_icon_and_title_layout linear layout, so the next
                // line casts it to RVLinearLayout.
                frameLayout = ChildViewBinder.putImageViewNewLinearLayout(viewMap, R.id.art_img, (RVImageView) artImg, context, R.id.app_icon_and_title_layout);
                appIcon = ChildViewBinder.putLinearLayoutNewImageView(viewMap, R.id.app_icon_and_title_layout, (RVLinearLayout) frameLayout, context, R.id.app_icon_img);
                tianziImg = ViewBinder.putImageViewNewTextView(viewMap, R.id.app_icon_img, (RVImageView) appIcon, context, R.id.music_title_tv);
                prevBtn = ChildViewBinder.putTextViewNewImageView(viewMap, R.id.music_title_tv, (RVTextView) tianziImg, context, R.id.pre_btn);
                playBtn = ViewBinder.putImageViewNewImageView(viewMap, R.id.pre_btn, (RVImageView) prevBtn, context, R.id.play_btn);
                nextBtn = ViewBinder.putImageViewNewImageView(viewMap, R.id.play_btn, (RVImageView) playBtn, context, R.id.next_btn);
                topLayout = ChildViewBinder.putImageViewNewFrameLayout(viewMap, R.id.next_btn, (RVImageView) nextBtn, context, R.id.wgt_top_layout);
                viewMap.put(wgt_top_layout, topLayout);
                break;
            }
            case 3: {
                // Type 3 holds a bg_layout frame, two text clocks, a break_line frame, and a
                // weather row with icon, weather, marquee summary and summary text.
                rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, parent_layout, rootLayout, context, R.id.wgt_view_layout);
                playBtn = ChildViewBinder.putRelativeLayoutNewFrameLayout(viewMap, wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
                // The chain breaks here because the next views come from constructors rather than
                // from a binder, so bg_layout would be missing from the map unless put by hand.
                viewMap.put(bg_layout, playBtn);

                // Text clocks go into RemoteView fields and straight into the map, since none of
                // the binder calls here takes a text clock as its given view.
                nextBtn = new RVTextClock(context, R.id.time_tv);
                viewMap.put(R.id.time_tv, (RVTextClock) nextBtn);

                topLayout = new RVTextClock(context, R.id.date_tv);
                viewMap.put(R.id.date_tv, (RVTextClock) topLayout);

                // break_line is not put here; it is handed to the next binder call as the given
                // view, which stores it.
                artImg = new RVFrameLayout(context, R.id.break_line);
                RVLinearLayout layout = ChildViewBinder.putFrameLayoutNewLinearLayout(viewMap, R.id.break_line, (RVFrameLayout) artImg, context, R.id.weather_area_layout);
                frameLayout = layout;
                weatherIcon = ChildViewBinder.putLinearLayoutNewImageView(viewMap, weather_area_layout, layout, context, R.id.weather_icon_img);
                tianziImg = ViewBinder.putImageViewNewTextView(viewMap, weather_icon_img, weatherIcon, context, R.id.weather_tv);
                zitieBg = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.weather_tv, (RVTextView) tianziImg, context, R.id.marquee_summary_tv);
                prevBtn = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.marquee_summary_tv, (RVTextView) zitieBg, context, R.id.summary_tv);
                // appIcon ends up holding the wgt_top_layout frame, not an icon.
                appIcon = ViewBinder.putTextViewNewFrameLayout(viewMap, R.id.summary_tv, (RVTextView) prevBtn, context, R.id.wgt_top_layout);
                viewMap.put(wgt_top_layout, appIcon);
                break;
            }
            default: {
                // The default tree holds a bg_layout frame, a time area with a clock, date and
                // year text, a weather row, and a future_area_layout linear layout.
                rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewBinder.putRelativeLayoutNewRelativeLayout(viewMap, parent_layout, rootLayout, context, R.id.wgt_view_layout);
                RVFrameLayout layout = ChildViewBinder.putRelativeLayoutNewFrameLayout(viewMap, wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
                playBtn = layout;
                frameLayout = ChildViewBinder.putFrameLayoutNewLinearLayout(viewMap, bg_layout, layout, context, R.id.time_area_layout);
                // Stored by hand because the following views are built with constructors, which
                // breaks the binder chain again.
                viewMap.put(R.id.time_area_layout, (RVLinearLayout) frameLayout);

                nextBtn = new RVTextClock(context, R.id.cur_time_tv);
                viewMap.put(R.id.cur_time_tv, (RVTextClock) nextBtn);

                // cur_date_tv is created without being stored; the next binder call takes it as
                // its given view and stores it.
                tianziImg = new RVTextView(context, R.id.cur_date_tv);
                zitieBg = ChildViewBinder.putTextViewNewTextView(viewMap, R.id.cur_date_tv, (RVTextView) tianziImg, context, R.id.cur_year_tv);
                RVLinearLayout layout1 = ChildViewBinder.putTextViewNewLinearLayout(viewMap, R.id.cur_year_tv, (RVTextView) zitieBg, context, R.id.weather_area_layout);
                topLayout = layout1;
                weatherIcon = ChildViewBinder.putLinearLayoutNewImageView(viewMap, weather_area_layout, layout1, context, R.id.weather_icon_img);
                prevBtn = ViewBinder.putImageViewNewTextView(viewMap, weather_icon_img, weatherIcon, context, R.id.cur_wea_tv);
                artImg = ChildViewBinder.putTextViewNewLinearLayout(viewMap, R.id.cur_wea_tv, (RVTextView) prevBtn, context, R.id.future_area_layout);
                // wgt_top_layout is created as the child step after future_area_layout and is
                // stored on the next line.
                appIcon = ChildViewBinder.putLinearLayoutNewFrameLayout(viewMap, R.id.future_area_layout, (RVLinearLayout) artImg, context, R.id.wgt_top_layout);
                viewMap.put(wgt_top_layout, appIcon);
                break;
            }
        }
    }
}
