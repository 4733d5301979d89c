package com.jalnezo.widget.calendar.feature;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

import unnamed.DialogClickHandler;
import unnamed.SwitchCallback;
import unnamed.WidgetStyle;

/**
 * Shows whether the app may read the calendar, which the calendar widget needs for its events;
 * its dialog asks for the permission.
 */
public class CalendarPermissionFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {

    /** The permission dialog's cancel button. */
    public static void onAlertButtonClick(CommAlertDialog dialog, TextView view) {
        // Cancel only closes; nothing is requested.
        dialog.dismiss();
    }

    /** The permission dialog's confirm button: asks the system for the calendar permission. */
    public static void onDialogConfirm(CalendarPermissionFeature feature, CommAlertDialog dialog, TextView view) {
        // Closes the dialog before the system request starts.
        dialog.dismiss();
        // Requested through the hosting fragment.
        PermissionX.init(feature.getSuperFragment())
                .permissions(Manifest.permission.READ_CALENDAR)
                .request(new SwitchCallback(25, feature));
    }

    /** The answer: granted redraws the widget and the feature; refused says so. */
    public static void onPermissionResult(CalendarPermissionFeature feature, boolean allGranted, List<String> granted, List<String> denied) {
        if (allGranted) {
            feature.notifyStyle();
        } else {
            feature.toast("未授予日历权限，无法读取日程");
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_calendar_permission);
        // Read on each onInit, so a permission granted elsewhere shows after the next restyle.
        vb.button.setText(hasPermission() ? R.string.permission_granted : R.string.go_grant);
        vb.button.setOnClickListener(v -> new CommAlertDialog(getContext(), true)
                .setTitle(R.string.design_calendar_permission)
                .setFirstBtn(R.string.cancel, new DialogClickHandler(12))
                .setSecondlyBtn(R.string.go_grant, new SwitchCallback(4, this))
                .show());
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        // A style change rereads the permission and rebuilds the button and its listener.
        onInit(style);
    }
}
