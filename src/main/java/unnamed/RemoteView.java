/*
 * Wraps a single view id of a widget layout and forwards each setter to the matching call on
 * context for that id. Visibility, gravity, text, text size and weight sum are also kept in
 * fields, so their getters return the last value set through this object, or the default (VISIBLE,
 * 0 or null) before any set. The remaining setters keep nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.WidgetClickActivity;

/**
 * One view of a widget layout. Each setter is recorded as an action on the RemoteViews of its
 * context, which the launcher applies to the real view with this id.
 */
public abstract class RemoteView {
    public final WidgetRemoteViews context;
    public final int viewId;
    private int visibility = View.VISIBLE;
    private int gravity;
    private CharSequence text;
    private float textSizeDp;
    private float weightSum;

    protected RemoteView(WidgetRemoteViews context, int viewId) {
        this.context = context;
        this.viewId = viewId;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        context.setViewVisibility(viewId, visibility);
    }

    public void setVisibility(boolean visible) {
        // False maps to GONE, not INVISIBLE, so the hidden view also gives up its space in the
        // layout.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setViewVisible() {
        setVisibility(View.VISIBLE);
    }

    public void setViewGone() {
        setVisibility(View.GONE);
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        // setInt by method name makes the real view's setGravity(int) run, so the view at viewId
        // must offer that method as a remotable one.
        context.setInt(viewId, "setGravity", gravity);
    }

    public void setBackgroundColor(int color) {
        context.setInt(viewId, "setBackgroundColor", color);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        context.setViewPadding(viewId, left, top, right, bottom);
    }

    /** A tap on this view opens the widget's click handler, which gets this view's id. */
    public void setOnClickListener(Intent intent) {
        // The caller's intent is changed in place: its component becomes WidgetClickActivity and
        // the view id is added as an extra, replacing any component or id it held.
        intent.setComponent(new ComponentName(context.resource.context, WidgetClickActivity.class));
        intent.putExtra(WidgetClickActivity.EXTRA_VIEW_ID, viewId);
        context.setOnClickPendingIntent(viewId, context.resource.createPendingIntent(intent));
    }

    public void removeAllViews() {
        context.removeAllViews(viewId);
    }

    public void addView(RemoteViews child) {
        context.addView(viewId, child);
    }

    public void setColorFilter(int color) {
        context.setInt(viewId, "setColorFilter", color);
    }

    /** The colour's alpha becomes the image alpha; its RGB tints the image. */
    public void setColorFilterWithAlpha(int color) {
        // Example: 0x80FF0000 gives the opaque filter 0xFFFF0000 and image alpha 128. The filter
        // is forced opaque, so the colour's alpha acts only through the image alpha.
        context.setInt(viewId, "setColorFilter", color | 0xFF000000);
        context.setInt(viewId, "setImageAlpha", Color.alpha(color));
    }

    public void setImageResource(int resId) {
        context.setImageViewResource(viewId, resId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        context.setImageViewBitmap(viewId, bitmap);
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
        context.setTextViewText(viewId, text);
    }

    public void setTextColor(int color) {
        context.setTextColor(viewId, color);
    }

    public float getTextSizeDp() {
        return textSizeDp;
    }

    public void setTextSizeDp(float size) {
        this.textSizeDp = size;
        // The size is taken as dp, not sp, so the user's font scale does not change it.
        context.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public float getWeightSum() {
        return weightSum;
    }

    public void setWeightSum(float weightSum) {
        this.weightSum = weightSum;
        context.setFloat(viewId, "setWeightSum", weightSum);
    }
}
