package com.jalnezo.widget.notification.box.feature;

import androidx.core.app.NotificationManagerCompat;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.notification.box.databinding.AppwidgetNotificationBoxViewFeatureNotificationBinding;

import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/**
 * The notification box's controls: whether the app may read notifications (its button leads to
 * the settings that grant it) and a button that clears the box's notifications (both taps are
 * handled by the dispatchers); this shows whether access is granted.
 */
public class NotificationFeature extends AbsVBFeature<AppwidgetNotificationBoxViewFeatureNotificationBinding> {

    @Override
    public void onInit(WidgetStyle style) {
        boolean granted = NotificationManagerCompat.getEnabledListenerPackages(getContext())
                .contains(getContext().getPackageName());
        vb.clearBtn.setOnClickListener(new ViewClickDispatcher(10, this));
        vb.permissionBtn.setText(granted ? R.string.permission_granted : R.string.go_grant);
    }
}
