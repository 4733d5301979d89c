package com.jalnezo.widget.mihoyo.feature;

import android.content.Intent;
import android.view.View;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity;

import unnamed.ResultDispatcher;
import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/**
 * Whether the widget is signed in to miHoYo: the sign-in's cookie is stored under
 * "mihoyo_cookie". The editor shows signed in or not.
 */
public class MihoyoLoginFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "mihoyo_cookie";

    /** Opens the miHoYo sign-in; its cookie comes back to this feature (ResultDispatcher 10). */
    public static void onLoginClick(MihoyoLoginFeature feature, View view) {
        // The cookie comes back through the host fragment's result launcher to ResultDispatcher
        // 10.
        feature.getSuperFragment().launchForResult(new Intent(feature.getContext(), MihoyoLoginActivity.class),
                new ResultDispatcher(10, feature));
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_mihoyo_login);
        vb.button.setOnClickListener(new ViewClickDispatcher(5, this));
        // Any non-empty cookie counts as signed in. An empty or unset one counts as not signed in.
        boolean signedIn = !TextUtils.isEmpty((String) style.getVal("", String.class, KEY));
        vb.button.setText(signedIn ? R.string.design_mihoyo_logged_in : R.string.design_mihoyo_not_logged_in);
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        // Re-init updates the signed-in label once a cookie is stored.
        onInit(style);
    }
}
