/*
 * Lets the user choose a video: each tap asks the host fragment, through PermissionX, for storage
 * write permission and sends the outcome to a SwitchCallback tagged 24 built on this feature.
 */
package com.jalnezo.comm.widget.global.feature;

import android.Manifest;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.permissionx.guolindev.PermissionX;


import unnamed.CallbackDispatcher;
import unnamed.SwitchCallback;
import unnamed.WidgetStyle;

/** A video imported into the widget's files (video/video_file). */
public class CommVideoFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {

    public CommVideoFeature(int flag) {
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_video);
        vb.button.setText(R.string.choose);
        // When a denied permission needs the system settings page, a CallbackDispatcher tagged 7
        // handles that step.
        vb.button.setOnClickListener(v -> PermissionX.init(getSuperFragment())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onForwardToSettings(new CallbackDispatcher(7))
                .request(new SwitchCallback(24, this)));
    }
}
