package com.jalnezo.widget.news.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * How often the RSS feed is fetched: 0 = every 30 minutes, 1 = hourly, 2 = every 3 hours, -1 = only
 * by hand, stored under "rss_update_rate" by its radio listener; the editor shows the current one.
 */
public class RssUpdateRateFeature extends CommRadioFeature {
    public static final String KEY = "rss_update_rate";
    private static final int[] IDS = {R.id.rb_0, R.id.rb_1, R.id.rb_2, R.id.rb_manual};
    /**
     * IDS, VALUES and NAMES are parallel: index i pairs a button, its value and its label. -1 is
     * the manual option, last in order.
     */
    private static final Object[] VALUES = {0, 1, 2, -1};
    private static final int[] NAMES = {R.string.design_rss_rate_0, R.string.design_rss_rate_1, R.string.design_rss_rate_2, R.string.design_rss_rate_manual};

    @Override
    public void onInit(WidgetStyle style) {
        // The default is VALUES[1], so an unset key shows 1 (hourly), not the first option. The
        // class is taken from VALUES[0]; every value is an Integer.
        showValues(R.string.design_rss_update_rate, IDS, NAMES, VALUES, style.getVal(VALUES[1], VALUES[0].getClass(), KEY));
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 9));
    }
}
