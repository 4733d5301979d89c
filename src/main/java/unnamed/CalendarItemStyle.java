package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

/**
 * Represents a style defined by attribute resources.
 */
public final class CalendarItemStyle {

    /**
     * Each side is checked non-negative in the constructor, since the fields are then used as
     * InsetDrawable insets.
     */
    public final Rect insets;

    public final ColorStateList fillColor;
    public final ColorStateList textColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeAppearance shapeAppearance;

    public CalendarItemStyle(
            ColorStateList fillColor,
            ColorStateList textColor,
            ColorStateList strokeColor,
            int strokeWidth,
            ShapeAppearance shapeAppearance,
            Rect insets) {
        // Fails on a negative side before any field is set.
        Checks.requireNonNegative(insets.left);
        Checks.requireNonNegative(insets.top);
        Checks.requireNonNegative(insets.right);
        Checks.requireNonNegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Reads one item style from resId; index order in the attribute array is left, right, top,
     * bottom, so 1 and 2 are swapped when building the Rect.
     */
    public static CalendarItemStyle create(Context context, int resId) {
        // resId 0 has no style to read, so it is rejected up front.
        if (!(resId != 0)) {
            throw new IllegalArgumentException(
                    "Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        TypedArray a = context.obtainStyledAttributes(resId, Attrs.CALENDAR_ITEM_STYLE_ATTRS);
        int insetLeft = a.getDimensionPixelOffset(0, 0);
        int insetTop = a.getDimensionPixelOffset(2, 0);
        int insetRight = a.getDimensionPixelOffset(1, 0);
        int insetBottom = a.getDimensionPixelOffset(3, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList fillColor =
                AttrUtils.getColorStateList(context, a, 4);
        ColorStateList textColor =
                AttrUtils.getColorStateList(context, a, 9);
        ColorStateList strokeColor =
                AttrUtils.getColorStateList(context, a, 7);
        int strokeWidth = a.getDimensionPixelSize(8, 0);

        // Missing shape ids read as 0; the corner size passed below is the fallback at 0.
        int shapeAppearanceResId = a.getResourceId(5, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(6, 0);
        ShapeAppearance.Builder shapeAppearanceBuilder =
                ShapeAppearance.builder(
                        context,
                        shapeAppearanceResId,
                        shapeAppearanceOverlayResId,
                        new AbsoluteCornerSize(0));
        ShapeAppearance shapeAppearance = new ShapeAppearance(shapeAppearanceBuilder);
        // Recycled only after every attribute read, since reads after recycle are not allowed.
        a.recycle();

        return new CalendarItemStyle(
                fillColor, textColor, strokeColor, strokeWidth, shapeAppearance, insets);
    }

    /**
     * The two shapes share one model, but only the first gets fill and stroke; the second only
     * shapes the ripple mask.
     */
    public final void applyTo(TextView textView) {
        ShapeDrawableCompat itemShape = new ShapeDrawableCompat();
        ShapeDrawableCompat itemInputShape = new ShapeDrawableCompat();
        itemShape.setShapeAppearanceModel(shapeAppearance);
        itemInputShape.setShapeAppearanceModel(shapeAppearance);
        itemShape.setFillColor(fillColor);
        // Width is written straight into the drawable state, so it is invalidated by hand to
        // redraw.
        itemShape.drawableState.strokeWidth = strokeWidth;
        itemShape.invalidateSelf();
        itemShape.setStrokeColor(strokeColor);

        ColorStateList textColor = this.textColor;
        textView.setTextColor(textColor);

        // Ripple reuses the text color at alpha 30 of 255; a null text color throws here.
        ColorStateList rippleColor = textColor.withAlpha(30);
        RippleDrawable d = new RippleDrawable(rippleColor, itemShape, itemInputShape);
        InsetDrawable insetDrawable = new InsetDrawable(d, insets.left, insets.top, insets.right, insets.bottom);
        ViewCompat.BackgroundHelper.setBackground(textView, insetDrawable);
    }
}
