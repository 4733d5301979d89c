package com.jalnezo.widget.weather.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.feature.CommRadioFeature;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/**
 * The weather data source, "dw" or "seniverse", stored under "weather_server" by the radio
 * settings listener; this shows the current one.
 */
public class WeatherServerFeature extends CommRadioFeature {
    public static final String KEY = "weather_server";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_weather_server);
        // Buttons are added only while the group is empty, so a repeated onInit does not duplicate
        // them.
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(R.id.dw_btn, getContext().getString(R.string.weather_server_dw));
            addButton(R.id.seniverse_btn, getContext().getString(R.string.weather_server_seniverse));
        }
        // A missing value reads as "dw". Any value other than "dw" checks the Seniverse button.
        String value = (String) style.getVal("dw", String.class, KEY);
        vb.radioGroup.check("dw".equals(value) ? R.id.dw_btn : R.id.seniverse_btn);
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 20));
    }
}
