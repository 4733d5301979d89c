/*
 * Manages the one RSS feed address stored under "rss_sub_url", where "" means no feed. The button
 * shows the address or a "no subscription" label. Tapping it opens one of two dialogs. With no
 * feed, an input dialog's confirm runs onSubscribeClick, which saves only http or https addresses.
 * With a feed, a message dialog shows it and its delete button, through ActionDispatcher 9, clears
 * it back to "".
 */
package com.jalnezo.widget.news.feature;

import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ActionDispatcher;
import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

import unnamed.DialogClickHandler;

/** The RSS feed the widget shows, by its address under "rss_sub_url"; empty means none. */
public class RssSubFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "rss_sub_url";

    /**
     * Uses "" as the default, so every caller can treat empty as no feed.
     */
    private static String getUrl(WidgetStyle style) {
        return (String) style.getVal("", String.class, KEY);
    }

    /**
     * Without a feed: asks for a feed address. With one: shows it and offers to delete it.
     */
    public static void onSubClick(RssSubFeature feature, View view) {
        String url = getUrl(feature.getStyle());
        CommAlertDialog dialog = new CommAlertDialog(feature.getContext(), true).setTitle(R.string.design_rss_sub);
        // The input dialog's confirm is a lambda that calls onSubscribeClick directly.
        if (TextUtils.isEmpty(url)) {
            dialog.showEditText(true)
                    .setFirstBtn(R.string.cancel, new DialogClickHandler(22))
                    .setSecondlyBtn(R.string.confirm, (d, v) -> onSubscribeClick(feature, d));
        } else {
            // Delete is the first button, drawn in the DELETE style; cancel is second.
            dialog.setMessage(url)
                    .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                    .setFirstBtn(R.string.delete, new ActionDispatcher(9, feature))
                    .setSecondlyBtn(R.string.cancel, new DialogClickHandler(22));
        }
        dialog.show();
    }

    /** A dialog's cancel button. */
    public static void onAlertButtonClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    /** The delete button: the widget no longer shows the feed. */
    public static void onDeleteFeedDialogClick(RssSubFeature feature, CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
        // Stores "", the same value as never subscribed, so the button goes back to the no-feed
        // label.
        feature.notifyStyle(KEY, "");
    }

    /** Stores the typed address if it is a web address. */
    private static void onSubscribeClick(RssSubFeature feature, CommAlertDialog dialog) {
        // Trimmed, so spaces around a pasted address do not fail the check.
        String url = dialog.getEditText().getText().toString().trim();
        if (!URLUtil.isNetworkUrl(url)) {
            feature.toast("请填写正确的订阅地址");
            return;
        }
        // The dialog is closed before the save.
        dialog.dismiss();
        feature.notifyStyle(KEY, url);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_rss_sub);
        vb.button.setOnClickListener(new ViewClickDispatcher(9, this));
        String url = getUrl(style);
        if (TextUtils.isEmpty(url)) {
            vb.button.setText(R.string.design_rss_no_sub);
        } else {
            vb.button.setText(url);
        }
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        // Re-running onInit rebuilds the label after a subscribe or delete.
        onInit(style);
    }
}
