package com.jalnezo.widget.sentence.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.SwitchCallback;
import unnamed.ActionDispatcher;

/**
 * Writes new lyrics for a lyrics widget (extra "_widget_serial_id"), one line a row. Leaving asks
 * whether to save: save adds the lines to the widget, discard drops them.
 */
public class LyricsCreateActivity extends BaseAppActivity {
    public String serialId;
    public EditText contentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serialId = getIntent().getStringExtra("_widget_serial_id");
        contentEt = new EditText(this);
        setContentView(contentEt);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the screen closes only through the dialog's save or
        // discard.
        new CommAlertDialog(this, true)
                .setFirstBtn(android.R.string.ok, new ActionDispatcher(12, this))
                .setSecondlyBtn(android.R.string.cancel, new SwitchCallback(10, this))
                .show();
    }

    /** Save: the typed lines go to the widget's lyrics. */
    public static void onConfirmCreateDialogClick(LyricsCreateActivity activity, CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
        // The stored lines are loaded and appended to, so existing lyrics are kept.
        java.util.List<String> lines = LyricsActivity.loadLines(activity.serialId);
        // Split on "\n" with each row trimmed and blank rows skipped, e.g. "a\n\n b " gives "a"
        // and "b".
        for (String line : activity.contentEt.getText().toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                lines.add(line.trim());
            }
        }
        // The same "lyrics" key and JSON list form that LyricsActivity reads.
        com.jalnezo.comm.widget.sdk.AppWidgetCenter.get().getDataStore().forSerial(activity.serialId)
                .putString("lyrics", new com.google.gson.Gson().toJson(lines));
        com.jalnezo.comm.widget.sdk.AppWidgetCenter.get().notifyWidget(activity.serialId);
        activity.finish();
    }

    /** Discard: leave without saving. */
    public static void onDialogConfirm(LyricsCreateActivity activity, CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
        activity.finish();
    }
}
