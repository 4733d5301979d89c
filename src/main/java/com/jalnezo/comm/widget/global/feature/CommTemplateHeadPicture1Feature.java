package com.jalnezo.comm.widget.global.feature;

import java.io.File;
import java.util.List;

import unnamed.FileNameUtils;
import unnamed.SwitchCallback;

/**
 * The second template's head pictures, kept in the widget's folder "template_head_picture_1" and shown round; a picture's
 * preview dialog deletes it.
 */
public class CommTemplateHeadPicture1Feature extends AbsCommPictureFeature {
    public static final String DIR_NAME = "template_head_picture_1";

    public CommTemplateHeadPicture1Feature(String title) {
        super(title, true);
        pictureClickListener = new SwitchCallback(23, this);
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
