package com.jalnezo.widget.weather.feature;

import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/**
 * The city of the default ("dw") weather source, stored under "weather_city". It is chosen in the
 * city screen that a tap opens (view click dispatcher); this shows the current one.
 */
public class DwServerFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "weather_city";

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_weather_city);
        // Kind 22 sends the tap on to the city screen.
        vb.button.setOnClickListener(new ViewClickDispatcher(22, this));
        // An empty default keeps a missing city and an empty one alike.
        String city = (String) style.getVal("", String.class, KEY);
        // When there is no city, the button shows the choose prompt instead of being blank.
        if (TextUtils.isEmpty(city)) {
            vb.button.setText(R.string.choose);
        } else {
            vb.button.setText(city);
        }
    }
}
