package com.jalnezo.widget.music.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * The shape of the album art: "circle" or "r_rect" (rounded square), stored under
 * "music_album_shape_type" by its radio listener (VIP only); the editor shows the current one.
 */
public class MusicAlbumShapeFeature extends CommRadioFeature {
    public static final String KEY = "music_album_shape_type";
    /**
     * IDS, VALUES and NAMES are parallel arrays: index i pairs a radio button, its stored value
     * and its label. All three must keep the same length and order.
     */
    private static final int[] IDS = {R.id.normal_rb, R.id.square_rb};
    private static final Object[] VALUES = {"circle", "r_rect"};
    private static final int[] NAMES = {R.string.design_app_shape_circle, R.string.design_app_shape_r_rect};

    @Override
    public void onInit(WidgetStyle style) {
        // The default and the value class both come from VALUES[0], so an unset key shows
        // "circle".
        showValues(R.string.design_music_album_shape, IDS, NAMES, VALUES, style.getVal(VALUES[0], VALUES[0].getClass(), KEY));
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 8));
    }
}
