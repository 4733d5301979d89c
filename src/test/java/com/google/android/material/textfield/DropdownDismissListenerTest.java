/*
 * Builds a text input layout under the app theme, creates its dropdown end-icon delegate and fires
 * the dismiss listener once. It then reads two private fields by reflection to check that the
 * popup was marked dirty and that a positive activation time was stored.
 */
package com.google.android.material.textfield;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.example.raccoon.dialogwidget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Dismissing the dropdown marks the end-icon delegate's popup dirty and stamps the time. */
@RunWith(RobolectricTestRunner.class)
public class DropdownDismissListenerTest {
    @Test
    public void dismissMarksThePopupDirty() throws Exception {
        TextInputLayout layout = new TextInputLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DialogWidget));
        DropdownMenuEndIconDelegate delegate = new DropdownMenuEndIconDelegate(layout);
        new DropdownDismissListener(delegate).onDismiss();
        // Both fields are private, so they are reached by reflection; renaming either one makes
        // getDeclaredField throw NoSuchFieldException.
        Field dirty = DropdownMenuEndIconDelegate.class.getDeclaredField("dropdownPopupDirty");
        dirty.setAccessible(true);
        Field at = DropdownMenuEndIconDelegate.class.getDeclaredField("dropdownPopupActivatedAt");
        at.setAccessible(true);
        assertTrue(dirty.getBoolean(delegate));
        // A positive value shows only that a time was written, not which clock it came from.
        assertTrue(at.getLong(delegate) > 0);
    }
}
