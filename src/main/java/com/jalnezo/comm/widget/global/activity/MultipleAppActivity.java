/*
 * Loads the app groups on an IO thread through a callback object, then on the main thread lists
 * them as header and app rows beside a letter index bar. The limit is a static shared by every
 * instance and by any code that reads it, and each launch can overwrite it from the intent.
 */
package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwitchCallback;
import unnamed.TaggedCallback;

/** Picks up to {@link #limit} launchable apps, grouped by initial letter. */
public class MultipleAppActivity extends BaseAppActivity {
    /** How many apps can be chosen. */
    public static int limit = 8;
    public SectionAdapter adapter = new SectionAdapter();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is the current static value, so an intent without "limit" keeps whatever the
        // previous launch set, starting from 8.
        limit = getIntent().getIntExtra("limit", limit);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Observable.<List<AppGroup>>create(new TaggedCallback(10, this)::subscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGroups);
    }

    /** The groups as header and app rows, with their initials as the index bar. */
    private void showGroups(List<AppGroup> groups) {
        // The groups are stored on the adapter alongside the rows built from them. App rows get a
        // null click, so tapping a row runs nothing from this list.
        adapter.sections = groups;
        List<String> letters = new ArrayList<>();
        for (AppGroup group : groups) {
            // Each group adds one header row before its apps, the layout that
            // PickerListAdapter.scrollToGroup counts on. For example, groups of 3 and 5 apps put
            // the second header at position 4.
            adapter.header(String.valueOf(group.index));
            letters.add(String.valueOf(group.index));
            for (AppItem item : group.items) {
                adapter.item(item.label, null);
            }
        }
        recyclerView.setAdapter(adapter);
        setContentView(PickerListAdapter.withIndex(recyclerView, letters, new SwitchCallback(9, this)));
    }

    /** The groups shown, each a header row and its apps. */
    public static class SectionAdapter extends PickerListAdapter {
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
