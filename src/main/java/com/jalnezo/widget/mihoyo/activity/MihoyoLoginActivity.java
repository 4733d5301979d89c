package com.jalnezo.widget.mihoyo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import unnamed.SwitchCallback;
import unnamed.ActionDispatcher;

/**
 * Signs in to miHoYo in a web page (the setting "mihoyo.login.url").
 * The page posts the signed-in cookie through the bridge; the screen goes back RESULT_OK with it
 * (extra "cookie").
 */
public class MihoyoLoginActivity extends BaseAppActivity {
    public WebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page sees this object as miHoYoBridge. Its postMessage runs on a WebView background
        // thread, hence runOnUiThread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(String message) {
                runOnUiThread(() -> new ActionDispatcher(2, MihoyoLoginActivity.this).onResult(message));
            }
        }, "miHoYoBridge");
        setContentView(webView);
        // The property overrides the sign-in page to load.
        new SwitchCallback(27, this).onUrlResult(System.getProperty("mihoyo.login.url", "https://user.mihoyo.com/"));
    }

    /** The page's message: the signed-in cookie. */
    public static void handleMessage(MihoyoLoginActivity activity, String message) {
        // The message is returned unchanged as the cookie. The screen finishes on the first
        // message, so later ones are not delivered.
        activity.setResult(RESULT_OK, new Intent().putExtra("cookie", message));
        activity.finish();
    }

    /** Opens url in the page. */
    public static void onUrlResult(MihoyoLoginActivity activity, String url) {
        activity.webView.loadUrl(url);
    }
}
