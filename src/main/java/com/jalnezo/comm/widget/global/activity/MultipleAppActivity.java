package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.List;

/** Picks up to {@link #limit} launchable apps, grouped by initial letter. */
public class MultipleAppActivity extends BaseAppActivity {
    /** How many apps can be chosen. */
    public static int limit = 8;
    public SectionAdapter adapter = new SectionAdapter();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        limit = getIntent().getIntExtra("limit", limit);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
    }

    /** The groups shown, each a header row and its apps. */
    public static class SectionAdapter {
        public List<AppGroup> sections = new ArrayList<>();
    }

    public static class AppItem {
        public String label;
        public String packageName;
        public char index;
    }

    public static class AppGroup {
        public char index;
        public List<AppItem> items;
    }
}
