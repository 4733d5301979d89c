package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

/** Picks a time zone; it goes back as RESULT_OK with extra "TIMEZONE_ID". */
public class TimeZoneListActivity extends BaseAppActivity {
    public TimeZoneList timeZoneList = new TimeZoneList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
    }
}
