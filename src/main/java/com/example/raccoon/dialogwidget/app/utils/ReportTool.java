package com.example.raccoon.dialogwidget.app.utils;

import unnamed.LogUtils;

/** Records problems users meet, in the debug log that "me" can export. */
public class ReportTool {
    /** A one-click add that no launcher confirmed; device: manufacturer, brand, model, SDK. */
    public void reportAddWidgetFail(String device) {
        // Written at error level, so it stands out in the exported log.
        LogUtils.error("add widget failed: " + device);
    }
}
