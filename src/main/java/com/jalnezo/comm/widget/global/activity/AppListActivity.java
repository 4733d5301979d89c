package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickActionHandler;
import unnamed.SwitchCallback;
import unnamed.TaggedCallback;

/**
 * Picks one launchable app: the apps grouped by initial letter, filtered by {@link #keyword};
 * the chosen package goes back as RESULT_OK with extra "pkg".
 */
public class AppListActivity extends BaseAppActivity {
    /** The search text; empty lists every app. */
    public String keyword = "";
    /**
     * Empty until loading finishes, then replaced whole; scrollToIndex reads it.
     */
    public List<AppSection> sections = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Loading runs on the io scheduler; showSections touches views, so it runs on the main
        // thread.
        Observable.<List<AppSection>>create(new SwitchCallback(8, this)::subscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSections);
    }

    /** The sections as header and app rows, with their initials as the index bar. */
    private void showSections(List<AppSection> loaded) {
        sections = loaded;
        PickerListAdapter adapter = new PickerListAdapter();
        List<String> letters = new ArrayList<>();
        for (AppSection section : sections) {
            // Header text and index letter are the same initial, added in the same loop. Letter i
            // therefore belongs to section i.
            adapter.header(String.valueOf(section.initial));
            letters.add(String.valueOf(section.initial));
            for (AppItem item : section.items) {
                // Two-line row: label, then package.
                adapter.item(TextUtils.concat(item.label, "\n", item.packageName),
                        v -> PickerListAdapter.confirm(this, item.label, new ClickActionHandler(3, this, item)));
            }
        }
        recyclerView.setAdapter(adapter);
        // This class sets its content only here, after loading. The list reaches the screen only
        // inside the withIndex layout.
        setContentView(PickerListAdapter.withIndex(recyclerView, letters, new TaggedCallback(9, this)::onAppSelected));
    }

    /** Scrolls to the index-th section: each earlier section takes a header row and its items. */
    public static void scrollToIndex(AppListActivity activity, int index) {
        // Sections of 3 and 5 items put index 2 at position (3+1)+(5+1) = 10.
        PickerListAdapter.scrollToGroup(activity.recyclerView, index, i -> activity.sections.get(i).items.size());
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
