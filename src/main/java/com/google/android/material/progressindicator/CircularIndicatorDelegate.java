/*
 * Draws a circular progress indicator on a canvas. adjustCanvas moves the origin to the ring's
 * centre, rotates it so angle 0 points up, and sets the shared fields strokeWidth, capRadius,
 * arcRadius and direction. fillTrack, fillIndicator and drawRoundedSegment read those fields, so
 * adjustCanvas must run first on each frame. fillTrack strokes the whole ring. fillIndicator
 * strokes an arc between two fractions of a turn and closes its ends with rounded caps built from
 * a rectangle and two quarter-circle wedges.
 */
package com.google.android.material.progressindicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.material.color.MaterialColors;

public final class CircularIndicatorDelegate extends DrawingDelegate<CircularProgressIndicatorSpec> {
    /**
     * Stroke width after scaling by the show/hide transition, set in adjustCanvas.
     */
    public float strokeWidth;
    public float capRadius;
    /**
     * Radius of the stroke's centre line; the stroke spans arcRadius ± strokeWidth / 2.
     */
    public float arcRadius;
    /**
     * Sign applied to every angle: 1 for clockwise, -1 mirrors the arc to run the other way.
     */
    public int direction = 1;

    public CircularIndicatorDelegate(CircularProgressIndicatorSpec spec) {
        super(spec);
    }

    @Override
    public void adjustCanvas(Canvas canvas, float transition) {
        // With indicatorSize 40 and inset 4 this is 24, so the centre sits at (24, 24) of a
        // 48-pixel square, the size that getPreferredWidth reports.
        float outerRadiusWithInset = spec.indicatorSize / 2f + spec.indicatorInset;
        canvas.translate(outerRadiusWithInset, outerRadiusWithInset);
        // Arc starts from 12 o'clock when rotated to -90.
        canvas.rotate(-90f);
        canvas.clipRect(-outerRadiusWithInset, -outerRadiusWithInset, outerRadiusWithInset, outerRadiusWithInset);
        // Any direction value other than clockwise gives -1.
        direction = (spec.indicatorDirection == CircularProgressIndicator.INDICATOR_DIRECTION_CLOCKWISE) ? 1 : -1;
        // At transition 0 the stroke and caps have zero width; at 1 they have full size.
        strokeWidth = spec.trackThickness * transition;
        capRadius = spec.trackCornerRadius * transition;
        // Full-size centre line: (40 - 4) / 2 = 18, so the outer edge lands at 18 + 2 = 20, which
        // is indicatorSize / 2.
        arcRadius = (spec.indicatorSize - spec.trackThickness) / 2f;

        // With thickness 4 at transition 0.5, the stroke is 2 and arcRadius becomes 19, so the
        // outer edge stays at 20. The other branch gives 17, which keeps the inner edge at 16. If
        // neither case matches, the stroke thins around the fixed centre line.
        if ((drawable.isShowing() && spec.showAnimationBehavior == CircularProgressIndicator.SHOW_INWARD)
                || (drawable.isHiding() && spec.hideAnimationBehavior == CircularProgressIndicator.HIDE_OUTWARD)) {
            // Push the arc outward while the stroke is thinner than the full thickness.
            arcRadius += ((1f - transition) * spec.trackThickness) / 2f;
        } else if ((drawable.isShowing() && spec.showAnimationBehavior == CircularProgressIndicator.SHOW_OUTWARD)
                || (drawable.isHiding() && spec.hideAnimationBehavior == CircularProgressIndicator.HIDE_INWARD)) {
            // Pull the arc inward while the stroke is thinner than the full thickness.
            arcRadius -= ((1f - transition) * spec.trackThickness) / 2f;
        }
    }

    @Override
    public void fillIndicator(
            Canvas canvas,
            Paint paint,
            float startFraction,
            float endFraction,
            int color) {

        // Equal fractions draw nothing, so an empty range never turns into a full circle.
        if (startFraction == endFraction) {
            return;
        }
        // Butt ends keep the arc square; the rounded ends come from drawRoundedSegment instead.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        // Draw the arc segment.
        float startAngle = startFraction * 360f * direction;
        // Sweep angle in degree.
        float sweepAngle = (endFraction >= startFraction ? endFraction : endFraction + 1f);
        // An end before the start wraps once around: start 0.9 and end 0.1 give (1.1 - 0.9) * 360
        // = 72 degrees, or -72 when direction is -1.
        sweepAngle = (sweepAngle - startFraction) * 360f * direction;
        // Bounds are centred on the origin set up by adjustCanvas.
        RectF arcBounds = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);

        // Draw the rounded corners. Don't draw if drawing a complete circle.
        if (capRadius > 0f && Math.abs(sweepAngle) < 360f) {
            // Caps are filled shapes, not strokes.
            paint.setStyle(Paint.Style.FILL);
            // Ensure that the Rect is symmetric around 0,0 for the corners.
            RectF capBounds = new RectF(-capRadius, -capRadius, capRadius, capRadius);
            // The start cap lies on the side before startAngle and the end cap past the end angle,
            // so each cap extends beyond a butt end instead of covering the arc.
            drawRoundedSegment(
                    canvas, paint, strokeWidth, capRadius, startAngle, /* reverseCapDirection= */ true, capBounds);
            drawRoundedSegment(
                    canvas, paint, strokeWidth, capRadius, startAngle + sweepAngle, /* reverseCapDirection= */
                    false, capBounds);
        }
    }

    @Override
    public void fillTrack(Canvas canvas, Paint paint) {
        // The track colour's alpha is combined with the drawable's alpha.
        int color = MaterialColors.compositeARGBWithAlpha(spec.trackColor, drawable.getAlpha());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        RectF arcBounds = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
        // The track is always a full 360-degree ring with no caps, whatever the progress.
        canvas.drawArc(arcBounds, 0f, 360f, false, paint);
    }

    @Override
    public int getPreferredWidth() {
        // Matches the clip square from adjustCanvas: twice indicatorSize / 2 + inset.
        return spec.indicatorSize + spec.indicatorInset * 2;
    }

    @Override
    public int getPreferredHeight() {
        return spec.indicatorSize + spec.indicatorInset * 2;
    }

    /**
     * Draws a rounded cap of the arc at the given angle.
     */
    public void drawRoundedSegment(
            Canvas canvas,
            Paint paint,
            float strokeWidth,
            float capRadius,
            float startAngle,
            boolean reverseCapDirection,
            RectF capBounds) {
        // Combined with direction, this sign picks which side of the given angle the cap lies on.
        float capPosDirection = reverseCapDirection ? -1f : 1f;
        // The rotate and translate calls below are undone by restore, so the second cap starts
        // from the same canvas state.
        canvas.save();
        canvas.rotate(startAngle);
        // The rectangle spans radially from the inner edge plus capRadius to the outer edge minus
        // capRadius. With arcRadius 18, stroke 4 and cap 1 that is x 17 to 19, and it runs
        // capRadius deep along the tangent.
        canvas.drawRect(arcRadius - strokeWidth / 2f + capRadius, Math.min(0f, capRadius * capPosDirection * direction),
                arcRadius + strokeWidth / 2f - capRadius,
                Math.max(0f, capRadius * capPosDirection * direction), paint);
        // Moves to the centre of the inner corner circle, at x = 17 in the example.
        canvas.translate(arcRadius - strokeWidth / 2f + capRadius, 0f);
        // This wedge faces the ring's centre (180 degrees) and rounds the inner corner.
        canvas.drawArc(capBounds, 180f, -90f * capPosDirection * direction, true, paint);
        // The offset is stroke - 2 * capRadius (2 in the example), which reaches the outer
        // corner's centre at x = 19.
        canvas.translate(strokeWidth - capRadius * 2f, 0f);
        // This wedge faces outward (0 degrees) and rounds the outer corner.
        canvas.drawArc(capBounds, 0f, 90f * capPosDirection * direction, true, paint);
        canvas.restore();
    }
}
