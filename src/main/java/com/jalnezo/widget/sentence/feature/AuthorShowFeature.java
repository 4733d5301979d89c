package com.jalnezo.widget.sentence.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * Whether the sentence's author is shown, stored under "author_show" by the radio settings
 * listener; this shows the current choice.
 */
public class AuthorShowFeature extends CommRadioFeature {
    public static final String KEY = "author_show";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_author_show);
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(R.id.show, getContext().getString(R.string.show));
            addButton(R.id.hide, getContext().getString(R.string.hide));
        }
        // Default shown.
        boolean value = (Boolean) style.getVal(true, Boolean.class, KEY);
        vb.radioGroup.check(value ? R.id.show : R.id.hide);
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 13));
    }
}
