package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.WidgetStyle;

/**
 * The Bluetooth device the widget shows, stored under "bluetooth_device" as its address; when
 * Bluetooth is off, its dialog asks the system to turn it on first.
 */
public class CommPickBluetoothFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "bluetooth_device";

    /**
     * Read with no default; the stored value is the device address itself.
     */
    public static String getAddress(WidgetStyle style) {
        return (String) style.getVal(null, String.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_pick_bluetooth);
        String address = getAddress(style);
        // With nothing stored, the button invites a choice; otherwise it shows the raw address
        // rather than a device name.
        if (address == null) {
            vb.button.setText(R.string.choose);
        } else {
            vb.button.setText(address);
        }
    }
}
