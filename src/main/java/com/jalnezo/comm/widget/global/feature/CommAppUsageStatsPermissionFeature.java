package com.jalnezo.comm.widget.global.feature;

import android.content.Intent;
import android.provider.Settings;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.PermissionUtils;
import unnamed.WidgetStyle;

/** Shows whether the app may read usage statistics; its button opens the system page that grants it. */
public class CommAppUsageStatsPermissionFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_usage_permission);
        // Checked only in onInit; after the user returns from settings the label changes only when
        // onInit runs again.
        vb.button.setText(PermissionUtils.hasPermission(getContext()) ? R.string.permission_granted : R.string.go_grant);
        vb.button.setOnClickListener(v -> getContext().startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)));
    }
}
