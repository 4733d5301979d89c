/*
 * Stand-in for the colour picker view of the android-colorpicker library (net.margaritov), which
 * no registry serves. Its own small code, written from what the app's colour dialog uses: a
 * saturation/value square over a hue bar; a touch picks a colour and tells the listener.
 */
package net.margaritov.preference.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /** The picked colour changed. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};
    private final Paint paint = new Paint();
    private final float[] hsv = {0f, 0f, 1f};
    private OnColorChangedListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /**
     * This stub always returns an opaque colour, so alpha given to setColor is lost, unlike the
     * library's view, which keeps the alpha.
     */
    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    /** callback: tell the listener too. */
    public void setColor(int color, boolean callback) {
        Color.colorToHSV(color, hsv);
        invalidate();
        if (callback && listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    /** The hue bar is the bottom fifth of the view. */
    private float barTop() {
        return getHeight() * 0.8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), top = barTop();
        Shader value = new LinearGradient(0, 0, 0, top, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(0, 0, w, 0, Color.WHITE, Color.HSVToColor(new float[]{hsv[0], 1f, 1f}), Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, w, top, paint);
        paint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, top + getHeight() * 0.05f, w, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(event.getX(), getWidth())) / getWidth();
        if (event.getY() >= barTop()) {
            hsv[0] = Math.min(x * 360f, 359.9f);
        } else {
            hsv[1] = x;
            hsv[2] = 1f - Math.max(0, Math.min(event.getY(), barTop())) / barTop();
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }
}
