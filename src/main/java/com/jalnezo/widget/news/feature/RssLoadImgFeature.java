package com.jalnezo.widget.news.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * Whether the RSS widget loads the items' pictures, stored under "rss_load_picture" by its radio
 * listener; the editor shows the current choice.
 */
public class RssLoadImgFeature extends AbsVBFeature<CommViewFeatureRadioBinding> {
    public static final String KEY = "rss_load_picture";
    private static final int[] IDS = {R.id.rb_load, R.id.rb_not_load};
    private static final Object[] VALUES = {true, false};
    private static final int[] NAMES = {R.string.design_rss_load_img, R.string.design_rss_not_load_img};

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_rss_load_img);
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
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 8));
    }
}
