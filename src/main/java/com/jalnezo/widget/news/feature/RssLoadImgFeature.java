package com.jalnezo.widget.news.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * Whether the RSS widget loads the items' pictures, stored under "rss_load_picture" by its radio
 * listener; the editor shows the current choice.
 */
public class RssLoadImgFeature extends CommRadioFeature {
    public static final String KEY = "rss_load_picture";
    /**
     * IDS, VALUES and NAMES are parallel: index i pairs a button, its value and its label.
     */
    private static final int[] IDS = {R.id.rb_load, R.id.rb_not_load};
    private static final Object[] VALUES = {true, false};
    private static final int[] NAMES = {R.string.design_rss_load_img, R.string.design_rss_not_load_img};

    @Override
    public void onInit(WidgetStyle style) {
        // An unset key defaults to true, so pictures load. The section title reuses the "load"
        // option's string.
        showValues(R.string.design_rss_load_img, IDS, NAMES, VALUES, style.getVal(VALUES[0], VALUES[0].getClass(), KEY));
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 8));
    }
}
