package com.jalnezo.comm.widget.global.feature;

import android.widget.SeekBar;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSeekBinding;

import unnamed.Dimens;
import unnamed.WidgetStyle;

/** A number from 0 to 50 set by a slider, stored under "bg_radius". */
public class CommBgRadiusFeature extends AbsVBFeature<CommViewFeatureSeekBinding> {
    public static final String KEY = "bg_radius";
    private final int def;

    public CommBgRadiusFeature() {
        this(null);
    }

    /** def: the value shown when the style has none, or null for the app's default. */
    public CommBgRadiusFeature(Integer def) {
        this.def = def == null ? Dimens.RADIUS : def;
    }

    public static int getRadius(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_bg_radius);
        vb.seekBar.setMax(50);
        int value = getRadius(style, def);
        vb.seekBar.setProgress(value);
        vb.valueTv.setText(String.valueOf(value));
        vb.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                vb.valueTv.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                notifyStyle(KEY, seekBar.getProgress());
            }
        });
    }
}
