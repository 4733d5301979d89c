package com.jalnezo.comm.widget.global.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.LogUtils;

/** Runs a widget's launch command: an intent URI or a link. */
public final class LaunchUtils {
    private LaunchUtils() {
    }

    /** An empty command launches nothing. */
    public static void launch(Context context, String cmd) {
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        try {
            // A plain link parses as well, into a VIEW intent for that URI.
            Intent intent = Intent.parseUri(cmd, Intent.URI_INTENT_SCHEME);
            // Needed because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.log("launch failed: " + cmd + " " + e);
        }
    }
}
