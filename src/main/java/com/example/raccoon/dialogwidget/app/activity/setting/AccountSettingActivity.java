package com.example.raccoon.dialogwidget.app.activity.setting;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

/** The account screen of a signed-in user. Only the start target so far (account issue). */
public class AccountSettingActivity extends BaseAppActivity {
}
