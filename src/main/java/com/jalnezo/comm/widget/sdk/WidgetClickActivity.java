package com.jalnezo.comm.widget.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.jalnezo.comm.widget.sdk.utils.CyIntent;

/**
 * Receives a tap on a home-screen widget view and hands it to the widget's onClick.
 */
public class WidgetClickActivity extends Activity {
    public static final String EXTRA_VIEW_ID = "_view_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String serialId = getIntent().getStringExtra("_widget_serial_id");
        int appWidgetId = getIntent().getIntExtra("_system_widget_id", -1);
        SDKWidget widget = AppWidgetCenter.get().createWidget(serialId, appWidgetId).sdkWidget;
        widget.onClick(this, new CyIntent(getIntent()), getIntent().getIntExtra(EXTRA_VIEW_ID, 0));
        finish();
    }
}
