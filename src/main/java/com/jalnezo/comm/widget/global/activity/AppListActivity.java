package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one launchable app: the apps grouped by initial letter, filtered by {@link #keyword};
 * the chosen package goes back as RESULT_OK with extra "pkg".
 */
public class AppListActivity extends BaseAppActivity {
    /** The search text; empty lists every app. */
    public String keyword = "";
    public List<AppSection> sections = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
    }

    /** Scrolls to the index-th section: each earlier section takes a header row and its items. */
    public static void scrollToIndex(AppListActivity activity, int index) {
        int position = 0;
        for (int i = 0; i < index; i++) {
            position += activity.sections.get(i).items.size() + 1;
        }
        ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /** One app row: label and package with the keyword highlighted, and its initial. */
    public static class AppItem {
        public CharSequence label;
        public CharSequence packageName;
        public char initial;
    }

    /** The apps under one initial. */
    public static class AppSection {
        public char initial;
        public List<AppItem> items;
    }
}
