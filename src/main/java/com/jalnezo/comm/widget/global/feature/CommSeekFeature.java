/*
 * Base for the numeric slider features. The SeekBar only counts up from 0, so the value range is
 * shifted by min both when the slider is shown and when the value is stored. The label follows the
 * thumb while it is dragged, but a value is written through notifyStyle only when the thumb is
 * released.
 */
package com.jalnezo.comm.widget.global.feature;

import android.widget.SeekBar;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureSeekBinding;

import unnamed.WidgetStyle;

/** A whole number between min and max set by a slider and stored under its key. */
public abstract class CommSeekFeature extends AbsVBFeature<CommViewFeatureSeekBinding> {
    private final String key;
    private final String title;
    private final int def;
    private final int min;
    private final int max;

    protected CommSeekFeature(String key, String title, int def, int min, int max) {
        this.key = key;
        this.title = title;
        this.def = def;
        this.min = min;
        this.max = max;
    }

    /** The title shown above the slider; a null title is read from getTitle(). */
    protected String getTitle() {
        return title;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(getTitle());
        // The bar runs from 0 to max - min. For example, with min 10 and max 40, the bar's max is
        // 30.
        vb.seekBar.setMax(max - min);
        int value = (Integer) style.getVal(def, Integer.class, key);
        // With min 10, a stored 25 becomes progress 15. A stored value outside the range is
        // clamped on the bar, but the label still shows the stored number.
        vb.seekBar.setProgress(value - min);
        vb.valueTv.setText(String.valueOf(value));
        vb.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                vb.valueTv.setText(String.valueOf(progress + min));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stores once per drag, not on every step, and adds min back: progress 15 with min
                // 10 stores 25.
                notifyStyle(key, seekBar.getProgress() + min);
            }
        });
    }
}
