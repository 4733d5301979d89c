package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.WidgetStyle;

/**
 * A launch command (an app, link or intent URI) that a tap on the widget runs, stored under its
 * key. The command is chosen through the launch dialog; this shows the current one.
 */
public abstract class AbsCommLaunchFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    private final String key;
    private final String title;

    protected AbsCommLaunchFeature(String key, String title) {
        this.key = key;
        this.title = title;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(title == null ? getContext().getString(R.string.execute_action) : title);
        String cmd = (String) style.getVal(null, String.class, key);
        vb.button.setText(TextUtils.isEmpty(cmd) ? getContext().getString(R.string.choose) : cmd);
    }
}
