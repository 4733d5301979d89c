package com.jalnezo.widget.system.panel.feat;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;

import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/**
 * The emoji the dynamic island shows, stored under "island_emoji" by onEmojiClick from the tapped
 * emoji button; this shows the current one.
 */
public class DynamicIslandEmojiFeature extends AbsVBFeature<CommViewFeatureRadioBinding> {
    public static final String KEY = "island_emoji";
    /** The emojis offered; the first is the default. */
    public static final String[] EMOJIS = {"😀", "😎", "🥰", "😴", "🤔", "🐱", "🐶", "❤️"};

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_island_emoji);
        if (vb.radioGroup.getChildCount() == 0) {
            for (String emoji : EMOJIS) {
                RadioButton button = new RadioButton(getContext());
                button.setId(View.generateViewId());
                button.setText(emoji);
                button.setTag(emoji);
                // Storing happens on click; check() in onInit fires no click, so showing the
                // current emoji stores nothing.
                button.setOnClickListener(new ViewClickDispatcher(17, this));
                vb.radioGroup.addView(button);
            }
        }
        // Default is the first emoji; a stored emoji must be one of EMOJIS, since its button is
        // found by tag.
        String emoji = (String) style.getVal(EMOJIS[0], String.class, KEY);
        vb.radioGroup.check(vb.radioGroup.findViewWithTag(emoji).getId());
    }

    /** A tap on an emoji button: stores its emoji. */
    public static void onEmojiClick(DynamicIslandEmojiFeature feature, View view) {
        // The button's text equals its tag, so the stored text is found again by the tag lookup.
        feature.notifyStyle(KEY, ((TextView) view).getText().toString());
    }
}
