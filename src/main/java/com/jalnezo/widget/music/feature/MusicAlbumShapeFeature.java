package com.jalnezo.widget.music.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * The shape of the album art: "circle" or "r_rect" (rounded square), stored under
 * "music_album_shape_type" by its radio listener (VIP only); the editor shows the current one.
 */
public class MusicAlbumShapeFeature extends AbsVBFeature<CommViewFeatureRadioBinding> {
    public static final String KEY = "music_album_shape_type";
    private static final int[] IDS = {R.id.normal_rb, R.id.square_rb};
    private static final Object[] VALUES = {"circle", "r_rect"};
    private static final int[] NAMES = {R.string.design_app_shape_circle, R.string.design_app_shape_r_rect};

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_music_album_shape);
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
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 8));
    }
}
