package com.jalnezo.comm.widget.global.activity;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

/**
 * Opened with data://shortcut?tag=... (e.g. widget_edit_mode). Only the start target so far:
 * what each tag does belongs to the shortcut issue.
 */
public class ShortcutForceRefreshActivity extends BaseAppActivity {
}
