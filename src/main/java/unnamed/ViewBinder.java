/*
 * Chains the creation of a remote layout's views. Each step stores the view it is given in a
 * shared id-to-view map and returns a newly made RVRelativeLayout, RVImageView, RVTextView or
 * RVFrameLayout, which the caller hands to the next step. Every step forwards to chain, so the
 * many names with the same result type behave alike. bind is the only method that acts on a view
 * itself. The map belongs to the caller and is only written here, never read.
 */
package unnamed;

import android.content.Intent;

import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.Map;

/**
 * Builds a layout binding view by view: each step records the previous view under its id and
 * creates the next one. Its steps go by several names; ViewChainHelper inherits them all.
 */
public class ViewBinder {
    /** A tap on the view reaches the widget's onClick with the view's id. */
    public static void bind(RemoteView view) {
        // A new, empty Intent is passed on each call, so taps on different views never share one
        // Intent object.
        view.setOnClickListener(new Intent());
    }

    /** Records prev under prevId and returns next. */
    static <T extends RemoteView> T chain(Map<Integer, RemoteView> views, int prevId, RemoteView prev, T next) {
        // Map.put replaces any view already stored under prevId, so reusing an id keeps only the
        // last view. The returned next is not stored yet: it lands in the map only when a later
        // step receives it as prev, so the caller must put the last view of a chain itself.
        views.put(prevId, prev);
        return next;
    }

    /**
     * Example: putRelativeLayoutNewRelativeLayout(views, 10, root, ctx, 11) stores root under 10
     * and returns a new RVRelativeLayout built with id 11. The caller passes 11 again as prevId
     * when it chains that layout, since nothing here links nextId to the later prevId.
     */
    public static RVRelativeLayout putRelativeLayoutNewRelativeLayout(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVRelativeLayout(context, nextId));
    }

    public static RVRelativeLayout putRelativeNewRelative(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVRelativeLayout(context, nextId));
    }

    /**
     * relativeToRelative and relativeFromRelative are further names for this same step.
     */
    public static RVRelativeLayout relativeToRelative(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVRelativeLayout(context, nextId));
    }

    public static RVRelativeLayout relativeFromRelative(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVRelativeLayout(context, nextId));
    }

    /**
     * Stores prev under prevId and creates an RVImageView with nextId. prev's type is never
     * checked, so any RemoteView may be passed whatever the name says.
     */
    public static RVImageView putRelativeLayoutNewImageView(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView putRelativeNewImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView relativeToImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView imageFromRelative(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    /**
     * Creates an RVTextView, and this and the next three steps are interchangeable.
     */
    public static RVTextView putImageViewNewTextView(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVTextView putImageNewText(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVTextView imageToText(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVTextView textFromImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    /**
     * textToView below makes an RVFrameLayout too, like the other three in this group.
     */
    public static RVFrameLayout putTextViewNewFrameLayout(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout putTextNewFrame(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout textToView(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    public static RVFrameLayout frameFromText(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVFrameLayout(context, nextId));
    }

    /**
     * Creates an RVImageView, just as the image steps for relative layouts and image views do, so
     * the group a caller picks does not change the result.
     */
    public static RVImageView putFrameLayoutNewImageView(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView putFrameNewImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView frameToImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView imageFromFrame(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    /**
     * Image after image: prev can itself be an RVImageView returned by an earlier step. Each call
     * records it before the new one takes its place as the current view.
     */
    public static RVImageView putImageViewNewImageView(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView putImageNewImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView imageToImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    public static RVImageView imageFromImage(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVImageView(context, nextId));
    }

    /**
     * Only three names make a text view after a frame, and each one still goes through chain.
     */
    public static RVTextView putFrameLayoutNewTextView(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVTextView frameToText(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVTextView(context, nextId));
    }

    public static RVTextView textFromFrame(Map<Integer, RemoteView> views, int prevId, RemoteView prev, WidgetRemoteViews context, int nextId) {
        return chain(views, prevId, prev, new RVTextView(context, nextId));
    }
}
