package com.jalnezo.comm.widget.global.feature;

/** A photo the widget shows, kept in the widget's files as "comm_picture_1"; chosen through the picture picker. */
public class CommPicture1Feature extends AbsCommPictureFeature {
    public static final String FILE_NAME = "comm_picture_1";

    public CommPicture1Feature(String title) {
        // Same base as the head pictures, but with both flags false and a file name instead of a
        // folder.
        super(title, false, FILE_NAME, false);
    }
}
