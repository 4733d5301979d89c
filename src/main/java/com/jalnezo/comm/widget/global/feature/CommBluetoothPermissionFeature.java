package com.jalnezo.comm.widget.global.feature;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.permissionx.guolindev.PermissionX;


import unnamed.CallbackDispatcher;
import unnamed.SwitchCallback;
import unnamed.WidgetStyle;

/** Shows whether the app may reach Bluetooth devices; its button asks for that permission. */
public class CommBluetoothPermissionFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {

    /** Android 12 asks for BLUETOOTH_CONNECT; before it, reaching paired devices needs no request. */
    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_bluetooth_permission);
        showState();
        // Asked for on every tap; the answer goes to the SwitchCallback, and the label follows
        // only after a redraw.
        vb.button.setOnClickListener(v -> PermissionX.init(getSuperFragment())
                .permissions(Manifest.permission.BLUETOOTH_CONNECT)
                .onForwardToSettings(new CallbackDispatcher(8))
                .request(new SwitchCallback(17, this)));
    }

    /** A granted permission redraws through notifyStyle(), which lands here. */
    @Override
    public void onStyleChange(WidgetStyle style) {
        showState();
    }

    private void showState() {
        // Checked live on every call, so after a redraw the label also reflects a change made in
        // system settings.
        vb.button.setText(hasPermission(getContext()) ? R.string.permission_granted : R.string.go_grant);
    }
}
