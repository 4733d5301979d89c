/*
 * Builds, in its constructor, the remote-view wrappers for a fixed layout with a title, a
 * question, an answer with a cover, and a next control. It uses the same ids and chain calls as
 * variant 0 of WidgetLayoutBuilder. Each view after the root comes from a ViewChainHelper or
 * ViewChainSupport call that takes the previous view and its id. Every view, including the top
 * frame, is kept in a specifically typed field, so no casts are needed.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WidgetLayoutSimpleBuilder implements ContextHolder {

    public final WidgetRemoteViews context;

    public RVRelativeLayout parentLayout;

    public RVRelativeLayout wgtViewLayout;

    public RVImageView squareImg;

    public RVFrameLayout bgLayout;

    public RVRelativeLayout titleLayout;

    public RVImageView titleFlagImg;

    public RVTextView titleTv;

    public RVTextView questionTv;

    public RVTextView equalTv;

    public RVTextView answerTv;

    public RVTextView answerCoverTv;

    public RVImageView nextBgImg;

    public RVTextView nextTv;

    public RVFrameLayout wgtTopLayout;

    @Override
    public final WidgetRemoteViews getContext() {
        return context;
    }

    /**
     * The id map is local to the constructor, so unlike the other builders no field gives access
     * to it after construction.
     */
    public WidgetLayoutSimpleBuilder(final WidgetRemoteViews context) {
        super();
        HashMap viewIds = new HashMap();
        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewChainHelper.relativeFromRelative(viewIds, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        squareImg = ViewChainHelper.imageFromRelative(viewIds, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = ViewChainSupport.frameFromImage(viewIds, R.id.square, squareImg, context, R.id.bg_layout);
        // bg_layout is put by hand because title_layout on the next line is made with its
        // constructor rather than chained from it.
        viewIds.put(R.id.bg_layout, bgLayout);
        titleLayout = new RVRelativeLayout(context, R.id.title_layout);
        titleFlagImg = ViewChainHelper.imageFromRelative(viewIds, R.id.title_layout, titleLayout, context, R.id.title_flag_img);
        titleTv = ViewChainHelper.textFromImage(viewIds, R.id.title_flag_img, titleFlagImg, context, R.id.title_tv);
        questionTv = ViewChainSupport.textFromText(viewIds, R.id.title_tv, titleTv, context, R.id.question_tv);
        equalTv = ViewChainSupport.textFromText(viewIds, R.id.question_tv, questionTv, context, R.id.equal_tv);
        answerTv = ViewChainSupport.textFromText(viewIds, R.id.equal_tv, equalTv, context, R.id.answer_tv);
        answerCoverTv = ViewChainSupport.textFromText(viewIds, R.id.answer_tv, answerTv, context, R.id.answer_cover_tv);
        nextBgImg = ViewChainSupport.imageFromText(viewIds, R.id.answer_cover_tv, answerCoverTv, context, R.id.next_bg_img);
        nextTv = ViewChainHelper.textFromImage(viewIds, R.id.next_bg_img, nextBgImg, context, R.id.next_tv);
        // The top frame is chained from next_tv and kept in wgtTopLayout as well as in the local
        // map.
        wgtTopLayout = ViewChainHelper.frameFromText(viewIds, R.id.next_tv, nextTv, context, R.id.wgt_top_layout);
        viewIds.put(R.id.wgt_top_layout, wgtTopLayout);
    }

}
