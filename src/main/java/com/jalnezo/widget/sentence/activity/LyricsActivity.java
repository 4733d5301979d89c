/*
 * Edits the lyric lines stored as a JSON string list under "lyrics" in the data store of the
 * widget whose serial id the starting intent carries. onCreate loads the list into lines and
 * builds a vertical screen of an add button over listLayout; showLines rebuilds listLayout from
 * lines. The static dialog callbacks change lines and call saveLines, which writes the whole list
 * back, asks the widget to redraw and rebuilds the screen, so the list, the store and the screen
 * stay in step.
 */
package com.jalnezo.widget.sentence.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ActionDispatcher;
import unnamed.DialogClickAction;

/**
 * The lyric lines of a lyrics widget (extra "_widget_serial_id"), kept in its store: "+" asks for
 * a new line, a tap on a line offers to delete it.
 */
public class LyricsActivity extends BaseAppActivity {
    public String serialId;
    /**
     * The in-memory list that the dialogs edit; saveLines writes it back as a whole.
     */
    public List<String> lines;
    public LinearLayout listLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serialId = getIntent().getStringExtra("_widget_serial_id");
        lines = loadLines(serialId);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button addBtn = new Button(this);
        addBtn.setText("+");
        addBtn.setOnClickListener(v -> new CommAlertDialog(this, true).showEditText(true)
                .setFirstBtn(android.R.string.ok, new ActionDispatcher(11, this))
                .show());
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(addBtn);
        root.addView(listLayout);
        setContentView(root);
        showLines();
    }

    public void showLines() {
        // Clears the old rows first, so calling this after every change never duplicates them.
        listLayout.removeAllViews();
        for (String line : lines) {
            TextView tv = new TextView(this);
            tv.setText(line);
            tv.setOnClickListener(v -> new CommAlertDialog(this, true)
                    .setMessage(line)
                    .setFirstBtn(android.R.string.ok, new DialogClickAction(13, this, Collections.singletonList(line)))
                    .show());
            listLayout.addView(tv);
        }
    }

    public static List<String> loadLines(String serialId) {
        // A missing key gives null json, and Gson can also return null, for example for the text
        // "null". Both become an empty ArrayList, so lines is never null and can be added to.
        String json = AppWidgetCenter.get().getDataStore().forSerial(serialId).getString("lyrics", null);
        List<String> lines = json == null ? null : new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return lines == null ? new ArrayList<>() : lines;
    }

    /** Stores the lines and redraws the widget. */
    public void saveLines() {
        // Writes the whole list before notifying the widget, so the redraw reads the new lines.
        AppWidgetCenter.get().getDataStore().forSerial(serialId).putString("lyrics", new Gson().toJson(lines));
        AppWidgetCenter.get().notifyWidget(serialId);
        showLines();
    }

    /** Confirm of the new-line input: the typed line is added (nothing for an empty one). */
    public static void onLyricsPreferenceDialogClick(LyricsActivity activity, CommAlertDialog dialog, TextView view) {
        // The text is trimmed first, so a line of only spaces counts as empty and the dialog stays
        // open.
        String line = dialog.getEditText().getText().toString().trim();
        if (!line.isEmpty()) {
            dialog.dismiss();
            activity.lines.add(line);
            activity.saveLines();
        }
    }

    /** Confirm of deleting these lines. */
    public static void onLyricsDialogClick(LyricsActivity activity, List<String> lines, CommAlertDialog dialog, TextView view) {
        // removeAll drops every line equal to one given, so two identical lines both go when one
        // is deleted.
        activity.lines.removeAll(lines);
        activity.saveLines();
        dialog.dismiss();
    }

    /** A dialog opened over another: confirming closes both. */
    public static void onDialogConfirm(CommAlertDialog other, CommAlertDialog dialog, TextView view) {
        // Closes the given dialog before the one it was opened over.
        dialog.dismiss();
        other.dismiss();
    }
}
