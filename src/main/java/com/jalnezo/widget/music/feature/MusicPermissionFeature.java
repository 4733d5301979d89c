package com.jalnezo.widget.music.feature;

import androidx.core.app.NotificationManagerCompat;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/**
 * Shows whether the app has notification access, through which the music widget reads and
 * controls the playing media; its dialog leads to the system page that grants it.
 */
public class MusicPermissionFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.submit_notify_permissions);
        vb.button.setOnClickListener(new ViewClickDispatcher(8, this));
        // Notification access is granted per package. The app counts as granted only when its own
        // package is in the system's list of enabled listeners. This is read when onInit runs and
        // does not update on its own.
        boolean granted = NotificationManagerCompat.getEnabledListenerPackages(getContext()).contains(getContext().getPackageName());
        vb.button.setText(granted ? R.string.permission_granted : R.string.go_grant);
    }
}
