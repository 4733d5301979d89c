/*
 * Shows the page from the "url" extra under a cancel bar, in a WebView with JavaScript on. The
 * page posts messages through the "miHoYoBridge" object; each message is sent to the UI thread and
 * handled by handleMessage. The message "closePage" finishes the screen, and any other message is
 * shown as a toast. The close bar also finishes the screen.
 */
package com.jalnezo.widget.mihoyo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import unnamed.ActionDispatcher;
import com.xxxlin.core.utils.ToastUtils;
import unnamed.ViewClickDispatcher;

import unnamed.SwitchCallback;

/**
 * A miHoYo web page (extra "url") under a close bar. The page's bridge messages show as toasts,
 * "closePage" closes the screen.
 */
public class MihoyoWebActivity extends BaseAppActivity {
    /**
     * Set in onCreate before any load; onUrlResult needs it.
     */
    public WebView webView;
    public TextView closeTv;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        closeTv = new TextView(this);
        closeTv.setText(android.R.string.cancel);
        // The tap on the bar reaches onViewClick through the ViewClickDispatcher.
        closeTv.setOnClickListener(new ViewClickDispatcher(3, this));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge must be added before the first load, because injected objects only appear in
        // JavaScript from the next page load.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(String message) {
                // JavascriptInterface methods run on a WebView background thread, so finish and
                // toast are moved to the UI thread.
                runOnUiThread(() -> new ActionDispatcher(3, MihoyoWebActivity.this).onResult(message));
            }
        }, "miHoYoBridge");
        // The close bar comes first, so it sits above the page.
        root.addView(closeTv);
        root.addView(webView);
        setContentView(root);
        new SwitchCallback(29, this).onUrlResult(getIntent().getStringExtra("url"));
    }

    public static void handleMessage(MihoyoWebActivity activity, String message) {
        // Only the exact text "closePage" closes the screen; every other message, empty ones
        // included, becomes a toast.
        if ("closePage".equals(message)) {
            activity.finish();
        } else {
            ToastUtils.show(message);
        }
    }

    public static void onUrlResult(MihoyoWebActivity activity, String url) {
        activity.webView.loadUrl(url);
    }

    /** The close bar. */
    public static void onViewClick(MihoyoWebActivity activity, View view) {
        activity.finish();
    }
}
