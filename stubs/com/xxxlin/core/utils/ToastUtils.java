/*
 * Stand-in for ToastUtils of the developer's own "xxxlin core" Android library, which no registry
 * serves. Only the members the app calls: a short toast of a text or a string resource, shown on
 * the main thread whichever thread asks for it.
 */
package com.xxxlin.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import unnamed.AppContextProvider;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows msg as a short toast; from another thread it is posted to the main looper. */
    public static void show(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
            return;
        }
        Toast.makeText(AppContextProvider.get(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows the string resource resId as a short toast. */
    public static void show(int resId) {
        show(AppContextProvider.get().getString(resId));
    }
}
