/*
 * Builds the settings screen in code, with no layout file. The screen has a title and a radio
 * group with one button per orientation name. The checked button comes from the int
 * "widget_orientation" in the private "app_settings" preferences. Picking another button stores
 * its index and calls WidgetRefresher.refreshAll().
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import unnamed.WidgetRefresher;

/**
 * The app settings: which screen orientation the home-screen widgets are sized for
 * (AppWidgetCenter.widgetOrientation); a change redraws them all.
 */
public class SettingsActivity extends BaseAppActivity {
    /**
     * The index in this array is the stored value: 0 follow, 1 portrait, 2 landscape.
     */
    private static final int[] NAMES = {R.string.widget_orientation_follow, R.string.widget_orientation_portrait, R.string.widget_orientation_landscape};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences settings = getSharedPreferences("app_settings", MODE_PRIVATE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.widget_orientation);
        root.addView(title);
        RadioGroup group = new RadioGroup(this);
        for (int value = 0; value < NAMES.length; value++) {
            RadioButton button = new RadioButton(this);
            // The view id is the stored value plus one, so landscape (2) gets id 3; the check and
            // the listener below undo this offset.
            button.setId(value + 1);
            button.setText(NAMES[value]);
            group.addView(button);
        }
        // With nothing stored, the default 0 maps to id 1, the follow button.
        group.check(settings.getInt("widget_orientation", 0) + 1);
        // The listener is registered after the initial check, so showing the stored choice neither
        // writes it back nor triggers a refresh.
        group.setOnCheckedChangeListener((g, checkedId) -> {
            // For example, checkedId 3 stores 2; apply updates the in-memory preferences at once
            // and writes to disk in the background.
            settings.edit().putInt("widget_orientation", checkedId - 1).apply();
            WidgetRefresher.refreshAll();
        });
        root.addView(group);
        setContentView(root);
    }
}
