package com.example.raccoon.dialogwidget.app.activity.setting;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

/** The app settings. Only the start target so far: its entries belong to the settings issue. */
public class SettingsActivity extends BaseAppActivity {
}
