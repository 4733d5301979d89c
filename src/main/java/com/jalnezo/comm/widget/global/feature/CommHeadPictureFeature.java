package com.jalnezo.comm.widget.global.feature;

import unnamed.TaggedCallback;

/**
 * The head pictures the widget shows, kept in the widget's folder "head_picture" and shown round; a picture's
 * preview dialog deletes it.
 */
public class CommHeadPictureFeature extends AbsCommPictureFeature {
    public static final String DIR_NAME = "head_picture";

    public CommHeadPictureFeature(String title) {
        super(title, true, DIR_NAME, true);
        // Set once the base is built, so taps on any of this feature's pictures reach this
        // callback.
        picturePreviewListener = new TaggedCallback(0, this);
    }
}
