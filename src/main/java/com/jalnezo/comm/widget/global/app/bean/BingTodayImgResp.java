package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/** The wallpaper server's answer: today's images, newest first. */
public class BingTodayImgResp {
    /**
     * Newest first, so element 0 is today's picture.
     */
    public List<Image> images;

    public static class Image {
        /** The picture's path on the wallpaper server. */
        public String url;
        public String copyright;
    }
}
