package com.jalnezo.widget.sentence.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * What a tap on the lyrics widget does: 0 shows another sentence, 1 opens the sentence manager;
 * stored under "lyrics_action" by the radio listener. This shows the current one.
 */
public class LyricsActionFeature extends CommRadioFeature {
    public static final String KEY = "lyrics_action";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_lyrics_action);
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(R.id.refresh, getContext().getString(R.string.lyrics_action_refresh));
            addButton(R.id.manager, getContext().getString(R.string.lyrics_action_manager));
        }
        // Default 0; any non-zero value checks the manager button.
        int value = (Integer) style.getVal(0, Integer.class, KEY);
        vb.radioGroup.check(value == 0 ? R.id.refresh : R.id.manager);
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 12));
    }
}
