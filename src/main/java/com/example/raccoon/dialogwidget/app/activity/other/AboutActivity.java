package com.example.raccoon.dialogwidget.app.activity.other;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

/** The about screen. Only the start target so far. */
public class AboutActivity extends BaseAppActivity {
}
