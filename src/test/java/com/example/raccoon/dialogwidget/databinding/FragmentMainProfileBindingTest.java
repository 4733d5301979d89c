/*
 * Inflates the fragment's generated view binding under the app theme in Robolectric and checks
 * that its login text view shows the click_login string, so a broken layout, a missing view id or
 * an unresolved string resource fails this test.
 */
package com.example.raccoon.dialogwidget.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resource pipeline: the app layout inflates, binds all its views and shows its string. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMainProfileBindingTest {
    @Test
    public void inflatesAndBindsWithItsString() {
        // Wrapping the application in the app theme lets the layout's theme attribute references
        // resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DialogWidget);
        FragmentMainProfileBinding binding = FragmentMainProfileBinding.inflate(LayoutInflater.from(context));
        assertEquals(context.getString(R.string.click_login), binding.clickLoginTv.getText().toString());
    }
}
