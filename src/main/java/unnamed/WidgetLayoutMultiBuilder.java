/*
 * Builds remote-view wrappers for one of four widget layouts, chosen by the layout type passed to
 * the constructor. The constructor stores the context and type and then runs buildViews.
 * buildViews creates the views from parent to child, mostly by handing the previous view and its
 * id to a ViewChainHelper or ViewChainSupport call that returns the next one. Where a view is made
 * directly with its constructor, the chain restarts, and the view that ended the previous run is
 * put into viewIds by hand. The generic fields change meaning per type, so the later casts depend
 * on what each branch stored.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WidgetLayoutMultiBuilder implements ContextHolder {

    public RVRelativeLayout parentLayout;

    public RVRelativeLayout wgtViewLayout;

    public RVImageView squareImg;

    public RVFrameLayout bgLayout;

    public RVTextView firstTv;

    /**
     * Holds an RVImageView in types 0 to 2 (action_bg_layout, refresh_btn, up_img) and an
     * RVProgressBar (life_progress_pb) in the default type.
     */
    public RemoteView firstView;

    public RVTextView secondTv;

    public RVTextView thirdTv;

    public RVTextView fourthTv;

    public RVTextView fifthTv;

    public RVTextView sixthTv;

    public RVTextView seventhTv;

    public RVTextView eighthTv;

    /**
     * Text view in types 0 and 1, the today_progress_layout linear view in type 2, and the year
     * progress bar in the default type.
     */
    public RemoteView secondView;

    /**
     * Text view in types 0 and 1, the bottom_layout linear view in type 2, and the month progress
     * bar in the default type.
     */
    public RemoteView thirdView;

    /**
     * Despite the name, it holds action_layout in type 0, the top frame in types 1 and 2, and
     * top_layout in the default type.
     */
    public RVFrameLayout innerFrameLayout;

    /**
     * Cursor frame in type 0, left or down image in types 1 and 2, and bottom_layout frame in the
     * default type; each branch casts it to the type it stored.
     */
    public RemoteView fourthView;

    /**
     * Holds the top frame in type 0 and the default type, the right team image in type 1, and
     * top_layout in type 2.
     */
    public RemoteView fifthView;

    /**
     * RVTextClock for cmd_4_tv in type 0, news button text in type 1, the month progress layout in
     * type 2, and the day progress bar in the default type.
     */
    public RemoteView sixthView;

    public final int layoutType;

    /**
     * Raw map from boxed int view ids to views; buildViews puts the end of each interrupted run
     * and the top frame here explicitly.
     */
    public final HashMap viewIds = new HashMap();

    public final WidgetRemoteViews context;

    @Override
    public final WidgetRemoteViews getContext() {
        return context;
    }

    /**
     * layoutType and context are set before buildViews because it reads both; the viewIds
     * initializer has already run by then.
     */
    public WidgetLayoutMultiBuilder(final WidgetRemoteViews context, final int layoutType) {
        super();
        this.layoutType = layoutType;
        this.context = context;
        buildViews();
    }

    // Type 0: command lines, 1: match score, 2: up/down usage, any other: life progress bars.
    public final void buildViews() {
        // Only 0, 1 and 2 are matched, so for example 3 or -1 both build the progress bar layout.
        switch (layoutType) {
            case 0: {
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewChainHelper.relativeFromRelative(viewIds, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                squareImg = ViewChainHelper.imageFromRelative(viewIds, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
                bgLayout = ViewChainSupport.frameFromImage(viewIds, R.id.square, squareImg, context, R.id.bg_layout);
                // Unlike the other types, type 0 keeps chaining from bgLayout into action_layout,
                // so bg_layout needs no explicit put here.
                innerFrameLayout = ViewChainSupport.frameFromFrame(viewIds, R.id.bg_layout, bgLayout, context, R.id.action_layout);
                firstView = ViewChainHelper.imageFromFrame(viewIds, R.id.action_layout, innerFrameLayout, context, R.id.action_bg_layout);
                firstTv = ViewChainHelper.textFromImage(viewIds, R.id.action_bg_layout, (RVImageView) firstView, context, R.id.cmd_1_name_tv);
                secondTv = ViewChainSupport.textFromText(viewIds, R.id.cmd_1_name_tv, firstTv, context, R.id.cmd_1_symbol_1_tv);
                thirdTv = ViewChainSupport.textFromText(viewIds, R.id.cmd_1_symbol_1_tv, secondTv, context, R.id.cmd_1_symbol_2_tv);
                fourthTv = ViewChainSupport.textFromText(viewIds, R.id.cmd_1_symbol_2_tv, thirdTv, context, R.id.cmd_1_cmd_tv);
                fifthTv = ViewChainSupport.textFromText(viewIds, R.id.cmd_1_cmd_tv, fourthTv, context, R.id.cmd_2_tv);
                sixthTv = ViewChainSupport.textFromText(viewIds, R.id.cmd_2_tv, fifthTv, context, R.id.cmd_3_tv);
                // cmd_3_tv ends this run because the next view is an RVTextClock made by its
                // constructor, so both it and the clock are put by hand.
                viewIds.put(R.id.cmd_3_tv, sixthTv);
                sixthView = new RVTextClock(context, R.id.cmd_4_tv);
                viewIds.put(R.id.cmd_4_tv, sixthView);
                // cmd_5_tv starts the last run, which continues through the cmd_6 texts and the
                // cursor frame to the top frame.
                seventhTv = new RVTextView(context, R.id.cmd_5_tv);
                eighthTv = ViewChainSupport.textFromText(viewIds, R.id.cmd_5_tv, seventhTv, context, R.id.cmd_6_name_tv);
                secondView = ViewChainSupport.textFromText(viewIds, R.id.cmd_6_name_tv, eighthTv, context, R.id.cmd_6_symbol_1_tv);
                thirdView = ViewChainSupport.textFromText(viewIds, R.id.cmd_6_symbol_1_tv, (RVTextView) secondView, context, R.id.cmd_6_symbol_2_tv);
                // The RVTextView cast matches the textFromText result stored in thirdView two
                // lines above.
                fourthView = ViewChainHelper.frameFromText(viewIds, R.id.cmd_6_symbol_2_tv, (RVTextView) thirdView, context, R.id.cmd_cursor_layout);
                // The top frame is built from the cursor frame and kept both in fifthView and in
                // the map.
                fifthView = ViewChainSupport.frameFromFrame(viewIds, R.id.cmd_cursor_layout, (RVFrameLayout) fourthView, context, R.id.wgt_top_layout);
                viewIds.put(R.id.wgt_top_layout, fifthView);
                return;
            }
            case 1: {
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewChainHelper.relativeFromRelative(viewIds, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                squareImg = ViewChainHelper.imageFromRelative(viewIds, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
                bgLayout = ViewChainSupport.frameFromImage(viewIds, R.id.square, squareImg, context, R.id.bg_layout);
                // Type 1 never breaks its chain after the square, so only the top frame at the end
                // gets an explicit put.
                firstTv = ViewChainHelper.textFromFrame(viewIds, R.id.bg_layout, bgLayout, context, R.id.world_cup_name_tv);
                firstView = ViewChainSupport.imageFromText(viewIds, R.id.world_cup_name_tv, firstTv, context, R.id.refresh_btn);
                // fourthView carries the left team image, and the next call casts it back to
                // RVImageView.
                fourthView = ViewChainHelper.imageFromImage(viewIds, R.id.refresh_btn, (RVImageView) firstView, context, R.id.left_team_img);
                secondTv = ViewChainHelper.textFromImage(viewIds, R.id.left_team_img, (RVImageView) fourthView, context, R.id.left_team_name_tv);
                thirdTv = ViewChainSupport.textFromText(viewIds, R.id.left_team_name_tv, secondTv, context, R.id.left_score_tv);
                fourthTv = ViewChainSupport.textFromText(viewIds, R.id.left_score_tv, thirdTv, context, R.id.line_clamp_tv);
                fifthTv = ViewChainSupport.textFromText(viewIds, R.id.line_clamp_tv, fourthTv, context, R.id.status_tv);
                sixthTv = ViewChainSupport.textFromText(viewIds, R.id.status_tv, fifthTv, context, R.id.time_tv);
                seventhTv = ViewChainSupport.textFromText(viewIds, R.id.time_tv, sixthTv, context, R.id.right_score_tv);
                fifthView = ViewChainSupport.imageFromText(viewIds, R.id.right_score_tv, seventhTv, context, R.id.right_team_img);
                eighthTv = ViewChainHelper.textFromImage(viewIds, R.id.right_team_img, (RVImageView) fifthView, context, R.id.right_team_name_tv);
                // The match, live and news buttons are text views in this layout, so the following
                // calls cast secondView, thirdView and sixthView to RVTextView.
                secondView = ViewChainSupport.textFromText(viewIds, R.id.right_team_name_tv, eighthTv, context, R.id.match_btn);
                thirdView = ViewChainSupport.textFromText(viewIds, R.id.match_btn, (RVTextView) secondView, context, R.id.live_btn);
                sixthView = ViewChainSupport.textFromText(viewIds, R.id.live_btn, (RVTextView) thirdView, context, R.id.news_btn);
                // The top frame is stored in innerFrameLayout for this type.
                innerFrameLayout = ViewChainHelper.frameFromText(viewIds, R.id.news_btn, (RVTextView) sixthView, context, R.id.wgt_top_layout);
                viewIds.put(R.id.wgt_top_layout, innerFrameLayout);
                return;
            }
            case 2: {
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewChainHelper.relativeFromRelative(viewIds, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                squareImg = ViewChainHelper.imageFromRelative(viewIds, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
                bgLayout = ViewChainSupport.frameFromImage(viewIds, R.id.square, squareImg, context, R.id.bg_layout);
                firstView = ViewChainHelper.imageFromFrame(viewIds, R.id.bg_layout, bgLayout, context, R.id.up_img);
                firstTv = ViewChainHelper.textFromImage(viewIds, R.id.up_img, (RVImageView) firstView, context, R.id.up_tv);
                fourthView = ViewChainSupport.imageFromText(viewIds, R.id.up_tv, firstTv, context, R.id.down_img);
                secondTv = ViewChainHelper.textFromImage(viewIds, R.id.down_img, (RVImageView) fourthView, context, R.id.down_tv);
                // The local keeps the RVLinearLayout type for the next call, while fifthView only
                // sees it as RemoteView.
                RVLinearLayout topLayout = ViewChainSupport.linearFromText(viewIds, R.id.down_tv, secondTv, context, R.id.top_layout);
                fifthView = topLayout;
                thirdTv = ViewChainSupport.textFromLinear(viewIds, R.id.top_layout, topLayout, context, R.id.today_title_tv);
                fourthTv = ViewChainSupport.textFromText(viewIds, R.id.today_title_tv, thirdTv, context, R.id.today_num_tv);
                fifthTv = ViewChainSupport.textFromText(viewIds, R.id.today_num_tv, fourthTv, context, R.id.today_num_unit_tv);
                secondView = ViewChainSupport.linearFromText(viewIds, R.id.today_num_unit_tv, fifthTv, context, R.id.today_progress_layout);
                // today_progress_layout ends the run because bottom_layout is created directly on
                // the next line.
                viewIds.put(R.id.today_progress_layout, secondView);
                // bottom_layout starts a second run; the local is passed to textFromLinear, and
                // thirdView keeps it as RemoteView.
                RVLinearLayout bottomLayout = new RVLinearLayout(context, R.id.bottom_layout);
                thirdView = bottomLayout;
                sixthTv = ViewChainSupport.textFromLinear(viewIds, R.id.bottom_layout, bottomLayout, context, R.id.cur_month_title_tv);
                seventhTv = ViewChainSupport.textFromText(viewIds, R.id.cur_month_title_tv, sixthTv, context, R.id.cur_month_num_tv);
                eighthTv = ViewChainSupport.textFromText(viewIds, R.id.cur_month_num_tv, seventhTv, context, R.id.cur_month_num_unit_tv);
                sixthView = ViewChainSupport.linearFromText(viewIds, R.id.cur_month_num_unit_tv, eighthTv, context, R.id.cur_month_progress_layout);
                // The RVLinearLayout cast matches the linearFromText result stored in sixthView on
                // the line before.
                innerFrameLayout = ViewChainSupport.frameFromLinear(viewIds, R.id.cur_month_progress_layout, (RVLinearLayout) sixthView, context, R.id.wgt_top_layout);
                viewIds.put(R.id.wgt_top_layout, innerFrameLayout);
                return;
            }
            default: {
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewChainHelper.relativeFromRelative(viewIds, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                squareImg = ViewChainHelper.imageFromRelative(viewIds, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
                bgLayout = ViewChainSupport.frameFromImage(viewIds, R.id.square, squareImg, context, R.id.bg_layout);
                // bg_layout is put by hand because each progress bar below is constructed
                // directly, which breaks the chain at every bar.
                viewIds.put(R.id.bg_layout, bgLayout);
                // Each block here pairs a directly built progress bar with a title text that
                // chains to its value text, and puts both the bar and the value text by hand;
                // there are four blocks: life, year, month and day.
                firstView = new RVProgressBar(context, R.id.life_progress_pb);
                viewIds.put(R.id.life_progress_pb, firstView);
                firstTv = new RVTextView(context, R.id.life_title_tv);
                secondTv = ViewChainSupport.textFromText(viewIds, R.id.life_title_tv, firstTv, context, R.id.life_tv);
                viewIds.put(R.id.life_tv, secondTv);
                secondView = new RVProgressBar(context, R.id.year_progress_pb);
                viewIds.put(R.id.year_progress_pb, secondView);
                thirdTv = new RVTextView(context, R.id.year_title_tv);
                fourthTv = ViewChainSupport.textFromText(viewIds, R.id.year_title_tv, thirdTv, context, R.id.year_tv);
                viewIds.put(R.id.year_tv, fourthTv);
                thirdView = new RVProgressBar(context, R.id.month_progress_pb);
                viewIds.put(R.id.month_progress_pb, thirdView);
                fifthTv = new RVTextView(context, R.id.month_title_tv);
                sixthTv = ViewChainSupport.textFromText(viewIds, R.id.month_title_tv, fifthTv, context, R.id.month_tv);
                viewIds.put(R.id.month_tv, sixthTv);
                sixthView = new RVProgressBar(context, R.id.day_progress_pb);
                viewIds.put(R.id.day_progress_pb, sixthView);
                seventhTv = new RVTextView(context, R.id.day_title_tv);
                eighthTv = ViewChainSupport.textFromText(viewIds, R.id.day_title_tv, seventhTv, context, R.id.day_tv);
                // The day block does not end with a put: day_tv chains on into top_layout,
                // bottom_layout and then the top frame.
                innerFrameLayout = ViewChainHelper.frameFromText(viewIds, R.id.day_tv, eighthTv, context, R.id.top_layout);
                // The local keeps the RVFrameLayout type needed by the next frameFromFrame call.
                RVFrameLayout bottomLayout = ViewChainSupport.frameFromFrame(viewIds, R.id.top_layout, innerFrameLayout, context, R.id.bottom_layout);
                fourthView = bottomLayout;
                fifthView = ViewChainSupport.frameFromFrame(viewIds, R.id.bottom_layout, bottomLayout, context, R.id.wgt_top_layout);
                viewIds.put(R.id.wgt_top_layout, fifthView);
                return;
            }
        }
    }

}
