package com.jalnezo.widget.news.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * How an RSS item opens: true = the default browser, false = the inner page, stored under
 * "rss_preview_mode" by its radio listener (VIP only); the editor shows the current one.
 */
public class RssPreviewFeature extends AbsVBFeature<CommViewFeatureRadioBinding> {
    public static final String KEY = "rss_preview_mode";
    private static final int[] IDS = {R.id.default_rb, R.id.inner_rb};
    private static final Object[] VALUES = {true, false};
    private static final int[] NAMES = {R.string.design_rss_preview_default, R.string.design_rss_preview_inner};

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_rss_preview);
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
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 10));
    }
}
