package com.jalnezo.comm.widget.sdk.utils;

import android.content.Intent;

/**
 * The intent a widget tap arrived with.
 */
public class CyIntent {
    public final Intent intent;

    public CyIntent(Intent intent) {
        this.intent = intent;
    }
}
