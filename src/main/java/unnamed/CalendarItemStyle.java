/*
 * Reads the inset, color, stroke and shape attributes of one calendar item style resource into an
 * immutable value, then paints a TextView with them. create pulls each attribute from a
 * MaterialCalendarItem TypedArray and defaults missing dimensions to zero. The constructor rejects
 * negative insets. applyTo builds a filled and stroked shape drawable, wraps it in a ripple tinted
 * from the text color and masked to the same shape, and sets the inset result as the view's
 * background.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Represents a style defined by attribute resources.
 */
public final class CalendarItemStyle {

    /**
     * Insets around the background, in pixels; each side is checked to be non-negative at
     * construction.
     */
    public final Rect insets;

    public final ColorStateList fillColor;
    public final ColorStateList textColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeAppearanceModel shapeAppearance;

    /**
     * Throws IllegalArgumentException if any inset side is negative, and insets must be non-null
     * because its fields are read first. The Rect is stored by reference, so later changes to it
     * change this style.
     */
    public CalendarItemStyle(
            ColorStateList fillColor,
            ColorStateList textColor,
            ColorStateList strokeColor,
            int strokeWidth,
            ShapeAppearanceModel shapeAppearance,
            Rect insets) {
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * A resId of 0, which is what getResourceId returns for an unset attribute, is rejected before
     * any attribute is read. Absent insets and stroke width read as 0. Absent shape appearance ids
     * also read as 0 and are passed to the builder unchanged.
     */
    public static CalendarItemStyle create(Context context, int resId) {
        if (resId == 0) {
            throw new IllegalArgumentException(
                    "Cannot create a CalendarItemStyle with a styleResId of 0");
        }
        TypedArray a = context.obtainStyledAttributes(resId, R.styleable.MaterialCalendarItem);
        int insetLeft = a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int insetTop = a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int insetRight = a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int insetBottom = a.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList fillColor =
                MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor =
                MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor =
                MaterialResources.getColorStateList(context, a, R.styleable.MaterialCalendarItem_itemStrokeColor);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);

        int shapeAppearanceResId = a.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);
        ShapeAppearanceModel.Builder shapeAppearanceBuilder =
                ShapeAppearanceModel.builder(
                        context,
                        shapeAppearanceResId,
                        shapeAppearanceOverlayResId);
        ShapeAppearanceModel shapeAppearance = shapeAppearanceBuilder.build();
        // Recycled only after every dimension, color and resource id has been read from it; the
        // TypedArray must not be touched afterwards.
        a.recycle();

        return new CalendarItemStyle(
                fillColor, textColor, strokeColor, strokeWidth, shapeAppearance, insets);
    }

    /**
     * textColor must be non-null because withAlpha is called on it. Each call creates new
     * drawables, so calling this again on the same view replaces its background instead of sharing
     * state.
     */
    public final void applyTo(TextView textView) {
        MaterialShapeDrawable itemShape = new MaterialShapeDrawable();
        // The mask shares the item's shape, so the ripple is clipped to the same outline; it is
        // given no colors of its own.
        MaterialShapeDrawable maskShape = new MaterialShapeDrawable();
        itemShape.setShapeAppearanceModel(shapeAppearance);
        maskShape.setShapeAppearanceModel(shapeAppearance);
        itemShape.setFillColor(fillColor);
        // The stroke width, then a redraw.
        itemShape.setStrokeWidth(strokeWidth);
        itemShape.invalidateSelf();
        itemShape.setStrokeColor(strokeColor);

        ColorStateList textColor = this.textColor;
        textView.setTextColor(textColor);

        // Ripple color is the text color at alpha 30 of 255, about 12% opacity, applied to every
        // state.
        ColorStateList rippleColor = textColor.withAlpha(30);
        RippleDrawable ripple = new RippleDrawable(rippleColor, itemShape, maskShape);
        // The insets sit outside the ripple, so both the shape and its ripple shrink inside the
        // view's bounds by these pixel amounts.
        InsetDrawable insetDrawable = new InsetDrawable(ripple, insets.left, insets.top, insets.right, insets.bottom);
        ViewCompat.setBackground(textView, insetDrawable);
    }
}
