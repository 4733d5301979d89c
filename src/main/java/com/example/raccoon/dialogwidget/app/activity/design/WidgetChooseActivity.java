/*
 * Lists every registered widget by title in a plain list view and closes on the first tap,
 * returning RESULT_OK with the tapped widget's widgetId in the result intent. The titles are
 * copied from infos in the same order, so one row position indexes both lists.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.WidgetInfo;

/**
 * Chooses which widget a default widget shows: answers with the chosen widget's type id in the
 * extra _system_widget_id.
 */
public class WidgetChooseActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<WidgetInfo> infos = AppWidgetCenter.get().getWidgetInfos();
        List<String> names = new ArrayList<>();
        for (WidgetInfo info : infos) {
            names.add(info.title);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes infos directly because names holds one title per entry in the
            // same order: tapping the third row returns infos.get(2).widgetId.
            setResult(RESULT_OK, new Intent().putExtra("_system_widget_id", infos.get(position).widgetId));
            finish();
        });
        setContentView(list);
    }
}
