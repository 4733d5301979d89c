package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.WidgetStyle;

/** The widget's background picture, stored under "bg" as a path in the widget's files. */
public class CommBgPictureFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "bg";
    /** Some pictures are for VIPs only. */
    public boolean vipRequired;

    public CommBgPictureFeature() {
        this(0);
    }

    public CommBgPictureFeature(int flag) {
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_bg_picture);
        vb.button.setText(R.string.choose);
    }
}
