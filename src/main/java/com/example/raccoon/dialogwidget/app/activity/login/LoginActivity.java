package com.example.raccoon.dialogwidget.app.activity.login;

import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;

/**
 * The sign-in screen, started while signed out. The sign-in handlers (WechatLoginClickListener,
 * WechatLoginCallback, SmsLoginCallback) all work on an AccountSettingActivity, so signing in
 * happens on that screen: this is it, and its WeChat entry signs in.
 */
public class LoginActivity extends AccountSettingActivity {
}
