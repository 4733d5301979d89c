package com.jalnezo.widget.news.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * Whether the RSS widget shows its action bar, stored under "rss_show_action_bar" by its radio
 * listener; the editor shows the current choice.
 */
public class RssActionBarFeature extends CommRadioFeature {
    public static final String KEY = "rss_show_action_bar";
    /**
     * IDS, VALUES and NAMES are parallel: index i pairs a button, its value and its label.
     */
    private static final int[] IDS = {R.id.show_rb, R.id.hide_rb};
    private static final Object[] VALUES = {true, false};
    private static final int[] NAMES = {R.string.design_radio_show, R.string.design_radio_hide};

    @Override
    public void onInit(WidgetStyle style) {
        // An unset key defaults to VALUES[0], true, so the bar shows. The value class is Boolean.
        showValues(R.string.design_rss_action_bar, IDS, NAMES, VALUES, style.getVal(VALUES[0], VALUES[0].getClass(), KEY));
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 9));
    }
}
