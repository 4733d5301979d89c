package com.example.raccoon.dialogwidget.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat returns here after an authorization request; the answer goes to authCallback, set by
 * whoever sent the request, and the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Where the answer to an authorization request goes. */
    public interface AuthCallback {
        void onError(String msg);

        void onCancel();

        void onSuccess(SendAuth.Resp resp);
    }

    /**
     * Static and single-shot: onResp clears it after one answer, so each request must set it
     * again. Setting it twice before an answer replaces the first callback.
     */
    public static AuthCallback authCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPI.create(this).handleIntent(getIntent(), this);
        // The screen shows nothing of its own, so it closes as soon as the intent is handed on.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXAPI.create(this).handleIntent(intent, this);
        finish();
    }

    /** WeChat's own requests to the app: the app takes none. */
    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types and answers with nobody waiting are dropped. In those cases the
        // callback is left as it was.
        if (!(resp instanceof SendAuth.Resp) || authCallback == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            authCallback.onSuccess((SendAuth.Resp) resp);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            authCallback.onCancel();
        } else {
            authCallback.onError(resp.errStr);
        }
        // Cleared after delivery so a later response cannot reach an earlier caller.
        authCallback = null;
    }
}
