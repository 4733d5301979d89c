package com.jalnezo.comm.widget.global.feature;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A photo the widget shows, kept in the widget's files as "comm_picture_2"; chosen through the picture picker. */
public class CommPicture2Feature extends AbsCommPictureFeature {
    public static final String FILE_NAME = "comm_picture_2";

    public CommPicture2Feature(String title) {
        super(title, false);
    }

    @Override
    protected List<File> getPictures() {
        List<File> pictures = new ArrayList<>();
        File file = newPictureFile();
        if (file.exists()) {
            pictures.add(file);
        }
        return pictures;
    }

    @Override
    protected File newPictureFile() {
        return new File(getSuperFragment().getWidgetFilesDir(), FILE_NAME);
    }
}
