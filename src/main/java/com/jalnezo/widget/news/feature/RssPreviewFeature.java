package com.jalnezo.widget.news.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * How an RSS item opens: true = the default browser, false = the inner page, stored under
 * "rss_preview_mode" by its radio listener (VIP only); the editor shows the current one.
 */
public class RssPreviewFeature extends CommRadioFeature {
    public static final String KEY = "rss_preview_mode";
    /**
     * IDS, VALUES and NAMES are parallel: index i pairs a button, its value and its label.
     */
    private static final int[] IDS = {R.id.default_rb, R.id.inner_rb};
    private static final Object[] VALUES = {true, false};
    private static final int[] NAMES = {R.string.design_rss_preview_default, R.string.design_rss_preview_inner};

    @Override
    public void onInit(WidgetStyle style) {
        // An unset key defaults to VALUES[0], true, which is the default browser.
        showValues(R.string.design_rss_preview, IDS, NAMES, VALUES, style.getVal(VALUES[0], VALUES[0].getClass(), KEY));
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 10));
    }
}
