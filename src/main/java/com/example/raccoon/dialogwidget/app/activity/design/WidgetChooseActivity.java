package com.example.raccoon.dialogwidget.app.activity.design;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

/**
 * Chooses what a default widget shows; answers with the extra _system_widget_id. Only the start
 * target so far: its list belongs to the editor issues.
 */
public class WidgetChooseActivity extends BaseAppActivity {
}
