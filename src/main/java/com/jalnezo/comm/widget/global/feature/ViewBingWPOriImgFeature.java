/*
 * Opens the full-size wallpaper image in the browser: on each tap it reads the JSON that the
 * widget's data store holds under "data" for this widget's serial id, parses it into
 * BingTodayImgResp, and opens the first image's url appended to ApiClient.baseUrl().
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.ApiClient;
import unnamed.BrowserLauncher;
import unnamed.WidgetStyle;

/** Opens today's wallpaper, as the widget last fetched it, in full size in the browser. */
public class ViewBingWPOriImgFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.view_original_image);
        vb.button.setText(R.string.view_original_image);
        vb.button.setOnClickListener(v -> {
            String json = AppWidgetCenter.get().getDataStore().forSerial(getSuperFragment().widgetSerialId).getString("data", null);
            BingTodayImgResp data = json == null ? null : new Gson().fromJson(json, BingTodayImgResp.class);
            // No stored JSON, a null image list or an empty one means the tap does nothing.
            if (data != null && data.images != null && !data.images.isEmpty()) {
                BrowserLauncher.open(getContext(), ApiClient.baseUrl() + data.images.get(0).url, null);
            }
        });
    }
}
