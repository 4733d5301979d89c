package com.jalnezo.comm.widget.global.extend;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The WeChat SDK entry, registered with the app's WeChat id (string wx_app_id). */
public final class WXAPI {
    private WXAPI() {
    }

    /**
     * Each call creates and registers a new API object.
     */
    public static IWXAPI create(Context context) {
        String appId = context.getString(R.string.wx_app_id);
        // true asks the SDK to check the app's signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }
}
