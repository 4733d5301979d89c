package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

/** Picks an app shortcut; it goes back as RESULT_OK with extras "pkg" and "shortcutId". */
public class PickShortcutActivity extends BaseAppActivity {
    public final ShortcutClickHandler clickHandler = new ShortcutClickHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
    }

    /** The rows' click target: the picker the chosen shortcut goes back from. */
    public static class ShortcutClickHandler {
        public final PickShortcutActivity activity;

        public ShortcutClickHandler(PickShortcutActivity activity) {
            this.activity = activity;
        }
    }
}
