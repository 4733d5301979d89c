/*
 * Radio choice between showing and hiding a Bluetooth device's type icon. Each button carries the
 * string "1" or "0" as its tag. The stored value is read back as an Integer, with a default that
 * the caller supplies.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * Whether a Bluetooth device's type icon is shown (1) or not (0), stored under
 * "bluetooth_type_icon"; each button's tag is its value.
 */
public class CommBluetoothTypeIconFeature extends CommRadioFeature {
    public static final String KEY = "bluetooth_type_icon";
    private static final String[] VALUES = {"1", "0"};
    /**
     * The ids are generated once per instance, so they stay the same across onInit calls and match
     * the buttons that showOptions adds only the first time.
     */
    private final int[] ids = {View.generateViewId(), View.generateViewId()};
    private final int def;

    public CommBluetoothTypeIconFeature(int def) {
        this.def = def;
    }

    public static int getTypeIcon(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        showOptions(getContext().getString(R.string.design_bluetooth_type_icon), ids,
                new int[]{R.string.show, R.string.hide}, VALUES,
                getTypeIcon(style, def) == 0 ? ids[1] : ids[0]);
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 0));
    }
}
