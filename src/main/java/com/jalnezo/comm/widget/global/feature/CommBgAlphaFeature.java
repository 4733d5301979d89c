package com.jalnezo.comm.widget.global.feature;

import android.widget.SeekBar;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSeekBinding;

import unnamed.WidgetStyle;

/** A number from 0 to 255 set by a slider, stored under "bg_alpha". */
public class CommBgAlphaFeature extends AbsVBFeature<CommViewFeatureSeekBinding> {
    public static final String KEY = "bg_alpha";
    private final int def;

    public CommBgAlphaFeature() {
        this(null);
    }

    /** def: the value shown when the style has none. */
    public CommBgAlphaFeature(Integer def) {
        this.def = def == null ? 255 : def;
    }

    public static int getBgAlpha(WidgetStyle style, int def) {
        return (Integer) style.getVal(def, Integer.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_bg_alpha);
        vb.seekBar.setMax(255);
        int value = getBgAlpha(style, def);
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
