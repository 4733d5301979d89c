/*
 * Shows the chosen player app. An empty package shows the "auto" label. Otherwise it looks up the
 * installed app's label through PackageManager, and falls back to the raw package name when the
 * lookup fails.
 */
package com.jalnezo.widget.music.feature;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/**
 * The music player app the widget controls, by package name under "launch_app_package_name";
 * empty means the player that is playing. The editor shows the app's name.
 */
public class MusicAppFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "launch_app_package_name";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_music_app);
        vb.button.setOnClickListener(new ViewClickDispatcher(7, this));
        String packageName = (String) style.getVal("", String.class, KEY);
        // The early return skips a PackageManager lookup of an empty name.
        if (TextUtils.isEmpty(packageName)) {
            vb.button.setText(R.string.design_music_app_auto);
            return;
        }
        PackageManager pm = getContext().getPackageManager();
        try {
            // getApplicationInfo throws NameNotFoundException when the package is not found, for
            // example after the app was uninstalled.
            vb.button.setText(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            // Showing the package name keeps the stored choice visible even though its label
            // cannot be read.
            vb.button.setText(packageName);
        }
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        // Runs onInit again so the button reflects a newly stored package.
        onInit(style);
    }
}
