package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.DialogClickAction;
import unnamed.SwitchCallback;
import unnamed.TaggedCallback;

/**
 * Picks the music player app: media-button players first, then every app by initial; the
 * chosen package goes back as RESULT_OK with extra "pkg".
 */
public class MusicAppActivity extends BaseAppActivity {
    /** Packages never offered as players (this app itself). */
    public static final Set<String> excludedPackages = new HashSet<>();
    public String keyword = "";
    public List<AppGroup> groups = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation; the set keeps a single copy, and being static it outlives the
        // activity.
        excludedPackages.add(getPackageName());
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Observable.<List<AppGroup>>create(new TaggedCallback(11, this)::subscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showGroups);
    }

    /** The groups as header and app rows, with their indexes as the index bar. */
    private void showGroups(List<AppGroup> loaded) {
        // Replaced whole once loading finishes; onIndexSelected reads it.
        groups = loaded;
        PickerListAdapter adapter = new PickerListAdapter();
        List<String> letters = new ArrayList<>();
        for (AppGroup group : groups) {
            adapter.header(String.valueOf(group.index));
            letters.add(String.valueOf(group.index));
            for (AppItem item : group.items) {
                // Each row asks for confirmation first. The item goes to its action only through
                // the dialog's done button.
                adapter.item(item.label, v -> PickerListAdapter.confirm(this, item.label, new DialogClickAction(2, this, item)));
            }
        }
        recyclerView.setAdapter(adapter);
        // Letter i and group i come from the same loop, so a letter's position is its group's
        // index.
        setContentView(PickerListAdapter.withIndex(recyclerView, letters, new SwitchCallback(10, this)));
    }

    /** Scrolls to the index-th group (a header row plus its apps per earlier group). */
    public static void onIndexSelected(MusicAppActivity activity, int index) {
        // Groups of 2 and 4 apps put index 2 at position (2+1)+(4+1) = 8.
        PickerListAdapter.scrollToGroup(activity.recyclerView, index, i -> activity.groups.get(i).items.size());
    }

    public static class AppItem {
        public CharSequence label;
        public CharSequence packageName;
        public char index;
    }

    public static class AppGroup {
        public char index;
        public List<AppItem> items;
    }
}
