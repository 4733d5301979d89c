/*
 * Joins three unrelated helpers. One is an Rx map step that turns a one-second tick count into
 * seconds left. Two are page builders that add fixed features to a design page before building it.
 * The rest are static steps that each wrap one view id of a WidgetRemoteViews in an RV wrapper and
 * pass it to ViewBinder.chain. These chain steps share one signature and differ only in the
 * wrapper they build, so a binding picks a step by the wrapper type it needs next; many names
 * build the same wrapper.
 */
package unnamed;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * The other steps of a layout binding (see ViewBinder); ViewChainSupport inherits them.
 * It also holds the SMS code countdown's tick mapping, used as an Rx map
 * function (SwitchCallback.onVerifyResult).
 */
public class ChildViewBinder implements Function<Long, Long> {

    /** The countdown's seconds left at a one-second tick: ticks 0 to 30 give 30 down to 0. */
    @Override
    public Long apply(Long tick) {
        // The result is not clamped: tick 0 gives the full 30 and tick 31 would give -1.
        return 30 - tick;
    }

    /** Adds the font-size feature (default, min, max) to the page and puts the page into the editor. */
    public static void bindPage(boolean flag, int def, int min, int max, WidgetDesign.Page page) {
        // The feature is added before build, so it is on the page when the page is built; flag is
        // only passed through to the feature.
        page.add(new CommFontSizeFeature(def, min, max, flag));
        page.build();
    }

    /** Adds the shape feature (square by default or not) and the alignment feature to the page and puts the page into the editor. */
    public static void addFeature(boolean square, WidgetDesign.Page page, Class<? extends AbsVBFeature<?>> gravityFeature) {
        // The shape feature is added as an instance and the alignment feature by its class, with
        // the shape added first.
        page.add(new CommSquareFeature(square));
        page.add(gravityFeature);
        page.build();
    }

    public static RVRelativeLayout putTextViewNewRelativeLayout(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Wraps nextId of context as a relative layout and passes it, with views, prevId and prev,
        // to ViewBinder.chain; the result is typed as that wrapper.
        return ViewBinder.chain(views, prevId, prev, new RVRelativeLayout(context, nextId));
    }

    public static RVRelativeLayout textToRelative(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Same body as putTextViewNewRelativeLayout: either name yields a relative-layout wrapper.
        return ViewBinder.chain(views, prevId, prev, new RVRelativeLayout(context, nextId));
    }

    public static RVTextView putTextViewNewTextView(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Text-view wrapper for nextId; only nextId and context shape the wrapper, while views,
        // prevId and prev go to chain as given.
        return ViewBinder.chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVTextView putTextNewText(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Same text-view step as putTextViewNewTextView.
        return ViewBinder.chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVTextView textToText(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Another name for the text-view step; the caller can use the result as an RVTextView at
        // once.
        return ViewBinder.chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVTextView textFromText(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Text-view step again; a new wrapper is created on every call, even for an id passed
        // before.
        return ViewBinder.chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVFrameLayout putImageViewNewFrameLayout(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Frame-layout wrapper for nextId, handed to chain with the previous id and view.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout putImageNewFrame(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Same frame-layout step as putImageViewNewFrameLayout.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout imageToFrame(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Frame-layout step under another name; prev is typed only as RemoteView, so any view can
        // be passed as the previous one.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout frameFromImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Frame-layout step again, returning RVFrameLayout.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVLinearLayout putTextViewNewLinearLayout(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Linear-layout wrapper for nextId, passed to chain with prevId and prev.
        return ViewBinder.chain(views, prevId, prev, new RVLinearLayout(context, nextId));
    }

    public static RVLinearLayout putTextNewLinear(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Same linear-layout step as putTextViewNewLinearLayout.
        return ViewBinder.chain(views, prevId, prev, new RVLinearLayout(context, nextId));
    }

    public static RVLinearLayout textToLinear(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Linear-layout step under another name; the result is an RVLinearLayout.
        return ViewBinder.chain(views, prevId, prev, new RVLinearLayout(context, nextId));
    }

    public static RVLinearLayout linearFromText(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Linear-layout step again, with the signature every chain step shares.
        return ViewBinder.chain(views, prevId, prev, new RVLinearLayout(context, nextId));
    }

    public static RVTextView putLinearLayoutNewTextView(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Builds a text-view wrapper exactly like putTextViewNewTextView; the layout named first
        // plays no part in the body.
        return ViewBinder.chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVTextView putLinearNewText(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Same text-view step as putLinearLayoutNewTextView.
        return ViewBinder.chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVTextView linearToText(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Text-view step; only the wrapper type built here, not the order of words in the name,
        // decides the result.
        return ViewBinder.chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVTextView textFromLinear(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Text-view step again, identical to textToText.
        return ViewBinder.chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVFrameLayout putFrameLayoutNewFrameLayout(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Frame-layout wrapper for nextId, like putImageViewNewFrameLayout.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout putFrameNewFrame(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Same frame-layout step.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout frameToFrame(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Frame-layout step under another name.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout frameFromFrame(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Frame-layout step again, returning RVFrameLayout for further calls.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout putRelativeLayoutNewFrameLayout(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Frame-layout step; the relative layout in the name plays no part in the body.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout putRelativeNewFrame(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Same frame-layout step as putRelativeLayoutNewFrameLayout.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout relativeToFrame(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Frame-layout step under another name.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVLinearLayout putFrameLayoutNewLinearLayout(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Linear-layout wrapper for nextId, as in putTextViewNewLinearLayout.
        return ViewBinder.chain(views, prevId, prev, new RVLinearLayout(context, nextId));
    }

    public static RVLinearLayout putFrameNewLinear(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Same linear-layout step.
        return ViewBinder.chain(views, prevId, prev, new RVLinearLayout(context, nextId));
    }

    public static RVLinearLayout frameToLinear(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Linear-layout step under another name.
        return ViewBinder.chain(views, prevId, prev, new RVLinearLayout(context, nextId));
    }

    public static RVImageView putLinearLayoutNewImageView(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Image-view wrapper for nextId, passed to chain with views, prevId and prev.
        return ViewBinder.chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView putLinearNewImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Same image-view step as putLinearLayoutNewImageView.
        return ViewBinder.chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView linearToImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Image-view step under another name, returning RVImageView.
        return ViewBinder.chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVLinearLayout putImageViewNewLinearLayout(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Linear-layout step, identical to putTextViewNewLinearLayout.
        return ViewBinder.chain(views, prevId, prev, new RVLinearLayout(context, nextId));
    }

    public static RVLinearLayout putImageNewLinear(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Same linear-layout step.
        return ViewBinder.chain(views, prevId, prev, new RVLinearLayout(context, nextId));
    }

    public static RVLinearLayout imageToLinear(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Linear-layout step under another name.
        return ViewBinder.chain(views, prevId, prev, new RVLinearLayout(context, nextId));
    }

    public static RVImageView putTextViewNewImageView(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Image-view step, identical to putLinearLayoutNewImageView.
        return ViewBinder.chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView putTextNewImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Same image-view step.
        return ViewBinder.chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView textToImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Image-view step under another name.
        return ViewBinder.chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView imageFromText(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Image-view step again.
        return ViewBinder.chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVFrameLayout putLinearLayoutNewFrameLayout(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Frame-layout step, identical to putImageViewNewFrameLayout.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout putLinearNewFrame(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Same frame-layout step.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout linearToView(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Returns an RVFrameLayout wrapper for nextId, like the other frame-layout steps.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout frameFromLinear(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        // Frame-layout step again, the last of the run.
        return ViewBinder.chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }
}
