package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.xxxlin.core.utils.ToastUtils;

import unnamed.WidgetRefresher;

/**
 * Opened from a launcher shortcut or the app with data://shortcut?tag=... (e.g. widget_edit_mode):
 * redraws every home-screen widget, then closes.
 */
public class ShortcutForceRefreshActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WidgetRefresher.refreshAll();
        ToastUtils.show(R.string.force_refresh_success_tips);
        // Finishes at once with no layout set, so the screen never shows; the toast outlives it.
        finish();
    }
}
