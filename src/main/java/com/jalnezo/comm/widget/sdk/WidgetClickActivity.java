package com.jalnezo.comm.widget.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;

import unnamed.PurchaseNavigator;

/**
 * Receives a tap on a home-screen widget view and hands it to the widget's onClick. A tap on a
 * status overlay (extra "flag") opens sign-in ("logout") or the purchase screen ("vip") instead.
 */
public class WidgetClickActivity extends Activity {
    public static final String EXTRA_VIEW_ID = "_view_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status overlays carry "flag"; a tap without it belongs to a widget view.
        String flag = getIntent().getStringExtra("flag");
        if ("logout".equals(flag)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if ("vip".equals(flag)) {
            startActivity(PurchaseNavigator.createPurchaseIntent(this));
        } else {
            String serialId = getIntent().getStringExtra("_widget_serial_id");
            int appWidgetId = getIntent().getIntExtra("_system_widget_id", -1);
            // The widget is rebuilt from its serial id and home-screen id, which is -1 when the
            // extra is absent; the view id is 0 when the tap carried none.
            SDKWidget widget = AppWidgetCenter.get().createWidget(serialId, appWidgetId).sdkWidget;
            widget.onClick(this, new CyIntent(getIntent()), getIntent().getIntExtra(EXTRA_VIEW_ID, 0));
        }
        // Reached in every branch, so the activity never stays open after the tap.
        finish();
    }
}
