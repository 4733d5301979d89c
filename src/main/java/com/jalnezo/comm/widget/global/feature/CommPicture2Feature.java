package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.WidgetStyle;

/** A photo the widget shows, kept in the widget's files as "comm_picture_2"; chosen through the picture picker. */
public class CommPicture2Feature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String FILE_NAME = "comm_picture_2";
    private final String title;

    public CommPicture2Feature(String title) {
        this.title = title;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(title);
        vb.button.setText(R.string.choose);
    }
}
