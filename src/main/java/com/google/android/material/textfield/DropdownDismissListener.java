/*
 * On each close of the dropdown, this listener marks the delegate's popup state dirty, stamps the
 * current time and calls setEndIconChecked(false) on the delegate. All three are private members
 * reached by reflection.
 */
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 下拉框取消事件监听器，包含控制目标控件
 */

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final DropdownMenuEndIconDelegate delegate;

    public DropdownDismissListener(DropdownMenuEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDismiss() {
        // Records the dismissal and its time before the layout call that follows.
        // the delegate's members are private in the library: reached by reflection
        try {
            field("dropdownPopupDirty").setBoolean(delegate, true);

            field("dropdownPopupActivatedAt").setLong(delegate, System.currentTimeMillis());
            Method setEndIconChecked = DropdownMenuEndIconDelegate.class.getDeclaredMethod("setEndIconChecked", boolean.class);
            setEndIconChecked.setAccessible(true);
            setEndIconChecked.invoke(delegate, false);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible member is rethrown unchecked, so the dismiss callback
            // fails loudly rather than returning quietly.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The field is looked up and made accessible on every dismiss; nothing is cached between
     * calls.
     */
    private static Field field(String name) throws NoSuchFieldException {
        Field field = DropdownMenuEndIconDelegate.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
