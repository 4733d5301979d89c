package com.jalnezo.widget.news.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * Whether the RSS widget shows its action bar, stored under "rss_show_action_bar" by its radio
 * listener; the editor shows the current choice.
 */
public class RssActionBarFeature extends AbsVBFeature<CommViewFeatureRadioBinding> {
    public static final String KEY = "rss_show_action_bar";
    private static final int[] IDS = {R.id.show_rb, R.id.hide_rb};
    private static final Object[] VALUES = {true, false};
    private static final int[] NAMES = {R.string.design_radio_show, R.string.design_radio_hide};

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_rss_action_bar);
        if (vb.radioGroup.getChildCount() == 0) {
            for (int i = 0; i < IDS.length; i++) {
                RadioButton button = new RadioButton(getContext());
                button.setId(IDS[i]);
                button.setText(NAMES[i]);
                vb.radioGroup.addView(button);
            }
        }
        Object value = style.getVal(VALUES[0], VALUES[0].getClass(), KEY);
        for (int i = 0; i < IDS.length; i++) {
            if (VALUES[i].equals(value)) {
                vb.radioGroup.check(IDS[i]);
            }
        }
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 9));
    }
}
