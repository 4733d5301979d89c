/*
 * Reads colorPrimary from a Material light theme and checks a CalendarStyles built from the same
 * context. The selected day must be filled with that colour and have no stroke. The ordinary day
 * must be filled with another colour, and today must have a stroke.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calendar styles read from a Material theme: each field holds the style its name says. */
@RunWith(RobolectricTestRunner.class)
public class CalendarStylesTest {
    @Test
    public void selectedDayIsFilledWithThePrimaryColour() {
        Context context = new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        TypedArray theme = context.obtainStyledAttributes(new int[] {R.attr.colorPrimary});
        // Index 0 is the only attribute requested, colorPrimary; the second 0 is the fallback if
        // the theme lacks it.
        int primary = theme.getColor(0, 0);
        theme.recycle();

        // The styles are built from the same themed context the colour was read from, so both see
        // one theme.
        CalendarStyles styles = new CalendarStyles(context);
        assertEquals(primary, styles.selectedDayStyle.fillColor.getDefaultColor());
        assertNotEquals(primary, styles.dayStyle.fillColor.getDefaultColor());
        assertEquals(0, styles.selectedDayStyle.strokeWidth);
        assertNotEquals(0, styles.todayStyle.strokeWidth);
    }
}
