package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;

/** A photo the widget shows, kept in the widget's files as "comm_picture_3"; chosen through the picture picker. */
public class CommPicture3Feature extends AbsCommPictureFeature {
    public static final String FILE_NAME = "comm_picture_3";

    /** title: null for the default, "third photo". */
    public CommPicture3Feature(String title) {
        super(title, false, FILE_NAME, false);
    }

    @Override
    protected String getTitle() {
        String title = super.getTitle();
        // A non-null base title wins; the string resource is used only when it is null.
        return title != null ? title : getContext().getString(R.string.design_picture_3);
    }
}
