/*
 * Sets up a circular progress spec with a 40 px indicator, a 4 px inset and a 4 px track, and
 * wraps it in a determinate drawable with its delegate. It then checks the drawable's intrinsic
 * width, and the arc radius and stroke width the delegate holds after it adjusts a canvas.
 */
package com.google.android.material.progressindicator;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Material's circular drawing delegate inside a determinate drawable: its size and arc radius. */
@RunWith(RobolectricTestRunner.class)
public class CircularIndicatorDelegateTest {
    @Test
    public void sizesTheDrawableAndCentresTheArc() {
        Context context = new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        CircularProgressIndicatorSpec spec = new CircularProgressIndicatorSpec(context, null);
        spec.indicatorSize = 40;
        spec.indicatorInset = 4;
        spec.trackThickness = 4;
        CircularIndicatorDelegate delegate = new CircularIndicatorDelegate(spec);
        DeterminateDrawable<CircularProgressIndicatorSpec> drawable =
                new DeterminateDrawable<>(context, spec, delegate);
        // 40 for the indicator plus the 4 inset on each side gives 48.
        assertEquals(48, drawable.getIntrinsicWidth());

        // arcRadius and strokeWidth are read only after this call, which sets them.
        delegate.adjustCanvas(new android.graphics.Canvas(), 1f);
        // 18 equals half the 40 size minus half the 4 track thickness.
        assertEquals(18f, delegate.arcRadius, 0f);
        assertEquals(4f, delegate.strokeWidth, 0f);
    }
}
