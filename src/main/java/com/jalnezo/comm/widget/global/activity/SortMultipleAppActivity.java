/*
 * Takes the chosen package list from the intent and lets a callback object fill the app entries on
 * an IO thread. When loading completes, it shows one row per entry on the main thread. Rows have
 * no tap action in this code.
 */
package com.jalnezo.comm.widget.global.activity;

import android.graphics.drawable.Drawable;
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

/** Orders the chosen apps (extra "packages"; none chosen means all apps). */
public class SortMultipleAppActivity extends BaseAppActivity {
    public final List<AppEntry> appEntries = new ArrayList<>();
    /** The chosen packages, in their order. */
    public ArrayList<String> packageNames = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> chosen = getIntent().getStringArrayListExtra("packages");
        if (chosen != null) {
            // Without the extra, packageNames stays the new empty list rather than null, so later
            // reads need no null check.
            packageNames = chosen;
        }
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        // The loader fills appEntries and only completes.
        Observable.create(new SwitchCallback(11, this)::subscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .ignoreElements()
                .subscribe(this::showEntries);
    }

    /**
     * Runs as the Completable's completion action, so it reads appEntries only after the loader
     * has finished writing them on the IO thread. observeOn moves this call to the main thread,
     * where the adapter may be set.
     */
    private void showEntries() {
        PickerListAdapter adapter = new PickerListAdapter();
        for (AppEntry entry : appEntries) {
            adapter.item(entry.name, null);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * One app as the loader supplies it: the name shown as the row text, plus its icon and
     * package.
     */
    public static class AppEntry {
        public final String name;
        public final Drawable icon;
        public final String packageName;

        public AppEntry(String name, Drawable icon, String packageName) {
            this.name = name;
            this.icon = icon;
            this.packageName = packageName;
        }
    }
}
