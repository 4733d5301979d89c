package com.jalnezo.comm.widget.global.feature;

import unnamed.SwitchCallback;

/**
 * The second template's head pictures, kept in the widget's folder "template_head_picture_1" and shown round; a picture's
 * preview dialog deletes it.
 */
public class CommTemplateHeadPicture1Feature extends AbsCommPictureFeature {
    public static final String DIR_NAME = "template_head_picture_1";

    public CommTemplateHeadPicture1Feature(String title) {
        super(title, true, DIR_NAME, true);
        // Clicks on this template's pictures go through their own callback rather than the preview
        // listener the head pictures use.
        pictureClickListener = new SwitchCallback(23, this);
    }
}
