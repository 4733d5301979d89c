package com.example.raccoon.dialogwidget.app.activity.login;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

/** The sign-in screen. Only the start target so far: signing in belongs to the account issue. */
public class LoginActivity extends BaseAppActivity {
}
