package com.jalnezo.widget.quick.start.feature;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import unnamed.ClickActionHandler;
import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/**
 * The app a quick-start widget launches, stored under "launch_app_package_name" as its package.
 * The app is chosen in the app list (the tap is handled by the view click dispatcher); this shows
 * the current one by its label and icon.
 */
public class QuickAppLaunchAppFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "launch_app_package_name";
    /** The shown app's icon and colours, once loaded. */
    public AppInfo appInfo;

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_launch_app);
        vb.button.setOnClickListener(new ViewClickDispatcher(14, this));
        // Both init and a style change go through showApp, so a choice made elsewhere is shown
        // too.
        showApp(style);
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        showApp(style);
    }

    private void showApp(WidgetStyle style) {
        // "" when no app is chosen yet; an empty or null value shows "choose" and loads nothing.
        String pkg = (String) style.getVal("", String.class, KEY);
        if (TextUtils.isEmpty(pkg)) {
            vb.button.setText(R.string.choose);
            return;
        }
        PackageManager pm = getContext().getPackageManager();
        try {
            // The label is shown at once; the icon follows when the background load ends.
            vb.button.setText(pm.getApplicationInfo(pkg, 0).loadLabel(pm));
            // Any kind but 4 loads the app's icon and colours.
            Observable.<AppInfo>create(new ClickActionHandler(0, this, pkg)::subscribe)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(info -> {
                        // appInfo stays null until this load finishes, and is replaced on each
                        // style change.
                        appInfo = info;
                        // The icon goes at the start side, before the label.
                        vb.button.setCompoundDrawablesRelativeWithIntrinsicBounds(info.icon, null, null, null);
                    });
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is no longer installed shows its package name, and no icon is loaded.
            vb.button.setText(pkg);
        }
    }

    /** A chosen app's icon and the colours taken from it. */
    public static class AppInfo {
        public Drawable icon;
        public List<Integer> colors;
    }
}
