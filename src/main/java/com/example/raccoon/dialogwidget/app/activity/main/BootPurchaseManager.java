package com.example.raccoon.dialogwidget.app.activity.main;

import android.preference.PreferenceManager;

import com.jalnezo.jni.RaccoonComm;

import unnamed.AppContextProvider;
import unnamed.LogUtils;

/**
 * The purchase offer at start: made to users without VIP who have not declined it before
 * (boot_user_purchase_time) and not answered it on this screen yet.
 */
public final class BootPurchaseManager {
    /**
     * Null means unanswered. Any answer, purchase or decline, stops further prompts from this
     * instance.
     */
    private Boolean result;

    public boolean shouldPrompt() {
        // Prompts only when all three hold: no answer yet, not VIP, and no earlier decline stored.
        return result == null && !RaccoonComm.isVip()
                && !PreferenceManager.getDefaultSharedPreferences(AppContextProvider.get()).contains("boot_user_purchase_time");
    }

    /** The user's answer: true opens the purchase screen, false declines. */
    public void bootPurchaseResult(boolean purchase) {
        result = purchase;
        LogUtils.log("boot purchase result: " + purchase);
    }
}
