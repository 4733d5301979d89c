/*
 * Builds the set of remote-view wrappers for one widget layout, choosing one of two sequences of
 * view ids by the variant given at construction. The constructor stores the context and variant
 * and then runs buildViews. buildViews creates each view from parent to child, mostly by passing
 * the previous view and its id to a ViewChainHelper or ViewChainSupport call that returns the next
 * view. The built views stay in public fields for later use, and viewIds maps view ids to views,
 * including the top frame, which no field holds.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WidgetLayoutBuilder implements ContextHolder {

    /**
     * Root of both variants; it is always built from parent_layout by its constructor and then
     * passed into the first chain call.
     */
    public RVRelativeLayout parentLayout;

    public RVRelativeLayout wgtViewLayout;

    public RVImageView squareOrShapeImg;

    public RVFrameLayout bgLayout;

    /**
     * Holds title_layout in variant 0 and parent_click otherwise; either way it starts a second
     * run of chain calls that does not descend from bgLayout.
     */
    public RVRelativeLayout titleOrClickLayout;

    public RVImageView titleFlagOrAlbumImg;

    public RVImageView nextBgOrAppIconImg;

    public RVTextView titleOrTipsTv;

    public RVTextView questionOrSongNameTv;

    public RVTextView equalOrArtistTv;

    /**
     * Typed as RemoteView because it holds an RVTextView (answer_tv) for variant 0 and an
     * RVImageView (prev_btn) otherwise, like the next two fields; the casts in buildViews depend
     * on that pairing.
     */
    public RemoteView answerTvOrPrevBtn;

    public RemoteView answerCoverTvOrPlayBtn;

    public RemoteView nextTvOrNextBtn;

    public final int variant;

    /**
     * Raw map keyed by the boxed int view ids; besides whatever the chain calls receive,
     * buildViews puts bg_layout and the top frame here explicitly.
     */
    public final HashMap viewIds = new HashMap();

    public final WidgetRemoteViews context;

    @Override
    public final WidgetRemoteViews getContext() {
        return context;
    }

    /**
     * The fields are assigned before buildViews because it reads variant to pick its branch and
     * passes context to every view; viewIds is already set by its initializer at this point.
     */
    public WidgetLayoutBuilder(final WidgetRemoteViews context, final int variant) {
        super();
        this.variant = variant;
        this.context = context;
        buildViews();
    }

    // Variant 0 builds the question/answer layout, any other variant the music player layout.
    public final void buildViews() {
        // Only the value 0 is matched, so a variant such as 1 or -1 both build the player ids.
        switch (variant) {
            case 0: {
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewChainHelper.relativeFromRelative(viewIds, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                squareOrShapeImg = ViewChainHelper.imageFromRelative(viewIds, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
                bgLayout = ViewChainSupport.frameFromImage(viewIds, R.id.square, squareOrShapeImg, context, R.id.bg_layout);
                // The next view is made with its own constructor rather than from bgLayout, so
                // bg_layout is added to the map by hand here.
                viewIds.put(R.id.bg_layout, bgLayout);
                titleOrClickLayout = new RVRelativeLayout(context, R.id.title_layout);
                titleFlagOrAlbumImg = ViewChainHelper.imageFromRelative(viewIds, R.id.title_layout, titleOrClickLayout, context, R.id.title_flag_img);
                titleOrTipsTv = ViewChainHelper.textFromImage(viewIds, R.id.title_flag_img, titleFlagOrAlbumImg, context, R.id.title_tv);
                questionOrSongNameTv = ViewChainSupport.textFromText(viewIds, R.id.title_tv, titleOrTipsTv, context, R.id.question_tv);
                equalOrArtistTv = ViewChainSupport.textFromText(viewIds, R.id.question_tv, questionOrSongNameTv, context, R.id.equal_tv);
                answerTvOrPrevBtn = ViewChainSupport.textFromText(viewIds, R.id.equal_tv, equalOrArtistTv, context, R.id.answer_tv);
                // The cast holds only because the previous line stored an RVTextView in this
                // branch.
                answerCoverTvOrPlayBtn = ViewChainSupport.textFromText(viewIds, R.id.answer_tv, (RVTextView) answerTvOrPrevBtn, context, R.id.answer_cover_tv);
                nextBgOrAppIconImg = ViewChainSupport.imageFromText(viewIds, R.id.answer_cover_tv, (RVTextView) answerCoverTvOrPlayBtn, context, R.id.next_bg_img);
                nextTvOrNextBtn = ViewChainHelper.textFromImage(viewIds, R.id.next_bg_img, nextBgOrAppIconImg, context, R.id.next_tv);
                // The top frame is chained from next_tv and kept only in the map.
                viewIds.put(R.id.wgt_top_layout, ViewChainHelper.frameFromText(viewIds, R.id.next_tv, (RVTextView) nextTvOrNextBtn, context, R.id.wgt_top_layout));
                return;
            }
            default: {
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewChainHelper.relativeFromRelative(viewIds, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                squareOrShapeImg = ViewChainHelper.imageFromRelative(viewIds, R.id.wgt_view_layout, wgtViewLayout, context, R.id.shape);
                bgLayout = ViewChainSupport.frameFromImage(viewIds, R.id.shape, squareOrShapeImg, context, R.id.bg_layout);
                viewIds.put(R.id.bg_layout, bgLayout);
                // parent_click takes the place of title_layout as the start of the second run in
                // this branch.
                titleOrClickLayout = new RVRelativeLayout(context, R.id.parent_click);
                titleFlagOrAlbumImg = ViewChainHelper.imageFromRelative(viewIds, R.id.parent_click, titleOrClickLayout, context, R.id.album);
                // Here the app icon image follows the album image directly, so nextBgOrAppIconImg
                // is filled early rather than near the end as in variant 0.
                nextBgOrAppIconImg = ViewChainHelper.imageFromImage(viewIds, R.id.album, titleFlagOrAlbumImg, context, R.id.app_icon_img);
                titleOrTipsTv = ViewChainHelper.textFromImage(viewIds, R.id.app_icon_img, nextBgOrAppIconImg, context, R.id.tips);
                questionOrSongNameTv = ViewChainSupport.textFromText(viewIds, R.id.tips, titleOrTipsTv, context, R.id.song_name);
                equalOrArtistTv = ViewChainSupport.textFromText(viewIds, R.id.song_name, questionOrSongNameTv, context, R.id.artist);
                answerTvOrPrevBtn = ViewChainSupport.imageFromText(viewIds, R.id.artist, equalOrArtistTv, context, R.id.prev_btn);
                // Both RVImageView casts match the image buttons stored by the preceding calls;
                // putting a text view into these fields in this branch would make the casts throw
                // ClassCastException.
                answerCoverTvOrPlayBtn = ViewChainHelper.imageFromImage(viewIds, R.id.prev_btn, (RVImageView) answerTvOrPrevBtn, context, R.id.play_btn);
                nextTvOrNextBtn = ViewChainHelper.imageFromImage(viewIds, R.id.play_btn, (RVImageView) answerCoverTvOrPlayBtn, context, R.id.next_btn);
                // Here the top frame is chained from an image with frameFromImage, where variant 0
                // uses frameFromText from next_tv.
                viewIds.put(R.id.wgt_top_layout, ViewChainSupport.frameFromImage(viewIds, R.id.next_btn, (RVImageView) nextTvOrNextBtn, context, R.id.wgt_top_layout));
                return;
            }
        }
    }

}
