/*
 * Builds its layout in code: an edit field above a scrolling result column. Each text change trims
 * the text and reruns search, which rebuilds the column from scratch with one TextView per
 * matching catalogue title. A keyword passed in the intent is put into the field, which fires the
 * same watcher. A tap on a result goes to AdapterListener, which either shows the unsupported
 * dialog or adds a favourite and opens WidgetDesignActivity with its serial id.
 */
package com.example.raccoon.dialogwidget.app.activity.search;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import unnamed.CallbackDispatcher;
import unnamed.WidgetInfo;

/**
 * Searches the widget catalogue by name. A tap on a result saves the widget and opens its editor,
 * or, when the widget needs a newer Android, says so in a dialog.
 */
public class SearchActivity extends BaseAppActivity {
    /** The word to search for at once (the discover tab's word pool). */
    public static final String EXTRA_KEYWORD = "keyword";
    public EditText searchEt;
    public LinearLayout resultLayout;
    /**
     * One instance serves every result row; it holds the activity so its handler can show dialogs
     * and start the editor.
     */
    public final AdapterListener mAdapterListener = new AdapterListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchEt = new EditText(this);
        resultLayout = new LinearLayout(this);
        resultLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(resultLayout);
        root.addView(searchEt);
        root.addView(scroll);
        setContentView(root);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so surrounding spaces do not block matches: " clock " searches for
                // "clock".
                search(s.toString().trim());
            }
        });
        String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        if (keyword != null) {
            // Setting the text fires afterTextChanged, so the results appear without a separate
            // search call.
            searchEt.setText(keyword);
        }
    }

    /** Lists the widgets whose title contains keyword (none for an empty keyword). */
    public void search(String keyword) {
        // The old rows are dropped first, so an empty keyword leaves the column empty.
        resultLayout.removeAllViews();
        if (keyword.isEmpty()) {
            return;
        }
        for (WidgetInfo info : AppWidgetCenter.get().getWidgetInfos()) {
            // contains is case-sensitive: a title "Clock" does not match the keyword "clock".
            if (info.title.contains(keyword)) {
                TextView tv = new TextView(this);
                tv.setText(info.title);
                tv.setOnClickListener(v -> mAdapterListener.onItemClick(info));
                resultLayout.addView(tv);
            }
        }
    }

    /** The result list's listener. */
    public static class AdapterListener {
        private final SearchActivity activity;

        public AdapterListener(SearchActivity activity) {
            this.activity = activity;
        }

        public void onItemClick(WidgetInfo info) {
            // Same API check as the catalogue's unsupported label: a widget with previewViewApi 31
            // on an API 30 device shows the dialog and no favourite is added.
            if (Build.VERSION.SDK_INT < info.previewViewApi) {
                new CommAlertDialog(activity, true)
                        .setTitle(info.title)
                        .setMessage(R.string.mini_sdk_unsupport)
                        .setFirstBtn(android.R.string.ok, new CallbackDispatcher(12))
                        .show();
                return;
            }
            // The serial id goes out under the same key that WidgetDesignActivity reads as
            // EXTRA_WIDGET_SERIAL_ID.
            String serialId = AppWidgetCenter.get().addFavorite(info.widgetClass);
            activity.startActivity(new Intent(activity, WidgetDesignActivity.class).putExtra("_widget_serial_id", serialId));
        }

        /**
         * Closes the dialog it is given.
         */
        public static void onDialogClick(CommAlertDialog dialog, TextView view) {
            dialog.dismiss();
        }
    }
}
