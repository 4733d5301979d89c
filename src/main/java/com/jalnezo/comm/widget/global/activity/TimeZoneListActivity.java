/*
 * Loads the matching time zones on an IO thread through a callback object given the empty search
 * text, then on the main thread lists each zone's label as a row. A tap asks for confirmation, and
 * the done action receives the activity and the chosen entry.
 */
package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.ClickActionHandler;
import unnamed.SwitchCallback;

/** Picks a time zone; it goes back as RESULT_OK with extra "TIMEZONE_ID". */
public class TimeZoneListActivity extends BaseAppActivity {
    public TimeZoneList timeZoneList = new TimeZoneList();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        // Any kind but 8 and 11 loads the time zones; the target is the search text.
        Observable.<TimeZoneList>create(new SwitchCallback(12, "")::subscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showZones);
    }

    private void showZones(TimeZoneList loaded) {
        // Replaced by the loaded list, so later code reading timeZoneList sees the same zones the
        // rows were built from.
        timeZoneList = loaded;
        PickerListAdapter adapter = new PickerListAdapter();
        for (TimeZoneList.TimeZoneEntry entry : loaded.items) {
            // The lambda captures this iteration's entry, so each row confirms and returns its own
            // zone.
            adapter.item(entry.name, v -> PickerListAdapter.confirm(this, entry.name, new ClickActionHandler(4, this, entry)));
        }
        recyclerView.setAdapter(adapter);
    }
}
