package com.jalnezo.comm.widget.global.feature;

import java.io.File;
import java.util.List;

import unnamed.FileNameUtils;
import unnamed.TaggedCallback;

/**
 * The head pictures the widget shows, kept in the widget's folder "head_picture" and shown round; a picture's
 * preview dialog deletes it.
 */
public class CommHeadPictureFeature extends AbsCommPictureFeature {
    public static final String DIR_NAME = "head_picture";

    public CommHeadPictureFeature(String title) {
        super(title, true);
        picturePreviewListener = new TaggedCallback(0, this);
    }

    @Override
    protected List<File> getPictures() {
        return listPictures(new File(getSuperFragment().getWidgetFilesDir(), DIR_NAME));
    }

    @Override
    protected File newPictureFile() {
        return new File(new File(getSuperFragment().getWidgetFilesDir(), DIR_NAME), FileNameUtils.createName());
    }
}
