package com.jalnezo.comm.widget.global.base;

import android.content.Context;

import com.xxxlin.core.activity.BaseActivity;

/**
 * Base of the app's screens.
 */
public class BaseAppActivity extends BaseActivity {
    /** The context to build this screen's views with: the activity itself, with its theme. */
    public Context getUiContext() {
        // Inflate with this, not the application context, or theme attributes will not resolve.
        return this;
    }
}
