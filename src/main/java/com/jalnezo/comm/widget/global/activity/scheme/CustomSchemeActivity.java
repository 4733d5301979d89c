/*
 * Builds one "系统" group from the fixed table of standard schemes, then shows the groups as header
 * and link rows beside an index bar of group names. A tap on a link passes its group and child
 * positions to a callback object. The dialog listeners below act on a chosen scheme: one opens it
 * as a try, the other returns it and ends the task. Group order in groups must match row order in
 * the adapter, because scrolling counts rows from the groups.
 */
package com.jalnezo.comm.widget.global.activity.scheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.activity.PickerListAdapter;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.SchemeData;
import unnamed.SwitchCallback;
import unnamed.TaggedCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an app link (scheme) in groups; "测试" opens it to try it, done sends it back as
 * RESULT_OK with extras "name" and "scheme".
 */
public class CustomSchemeActivity extends BaseAppActivity {
    /** The links offered: the system's standard schemes. */
    private static final String[][] SYSTEM = {{"拨号", "tel:"}, {"短信", "sms:"}, {"邮件", "mailto:"},
            {"地图", "geo:0,0?q="}, {"应用商店", "market://search?q="}};
    /**
     * Filled once in onCreate before the adapter is built. onIndexSelected reads it to turn a
     * group index into a row position.
     */
    public final List<SchemeGroup> groups = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SchemeGroup system = new SchemeGroup();
        system.name = "系统";
        // Each table pair is a label followed by a URI, added in table order.
        for (String[] link : SYSTEM) {
            system.items.add(new Item(new SchemeData.Scheme(link[0], link[1])));
        }
        groups.add(system);
        PickerListAdapter adapter = new PickerListAdapter();
        List<String> names = new ArrayList<>();
        for (int g = 0; g < groups.size(); g++) {
            adapter.header(groups.get(g).name);
            names.add(groups.get(g).name);
            for (int c = 0; c < groups.get(g).items.size(); c++) {
                // These are copies of the loop counters, because a lambda may only capture
                // effectively final locals and g and c change on each pass.
                int group = g, child = c;
                adapter.item(groups.get(g).items.get(c).scheme.name, v -> new TaggedCallback(0, this).onSchemeSelected(group, child));
            }
        }
        recyclerView.setAdapter(adapter);
        // Any kind but 9 and 10 scrolls this activity's list.
        setContentView(PickerListAdapter.withIndex(recyclerView, names, new SwitchCallback(12, this)));
    }

    /** Scrolls to the index-th group (a header row plus its links per earlier group). */
    public static void onIndexSelected(CustomSchemeActivity activity, int index) {
        // With the single system group, index 0 scrolls to row 0. If a second group followed the
        // five system links, index 1 would reach row 6.
        PickerListAdapter.scrollToGroup(activity.recyclerView, index, i -> activity.groups.get(i).items.size());
    }

    public static class SchemeGroup {
        public String name;
        public final List<Item> items = new ArrayList<>();
    }

    public static class Item {
        public final SchemeData.Scheme scheme;

        public Item(SchemeData.Scheme scheme) {
            this.scheme = scheme;
        }
    }

    /** "测试": opens the link so the user sees where it goes; the dialog stays. */
    public static class TestClickListener implements CommAlertDialog.ClickListener<View> {
        public final CustomSchemeActivity activity;
        public final SchemeData.Scheme scheme;

        public TestClickListener(CustomSchemeActivity activity, SchemeData.Scheme scheme) {
            this.activity = activity;
            this.scheme = scheme;
        }

        @Override
        public void onClick(CommAlertDialog dialog, View view) {
            // The link is parsed as it stands; for example, "tel:" becomes a URI with scheme tel
            // and nothing after it. The new-task flag starts the target outside this activity's
            // task.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme.uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Done: the link goes back to the caller. */
    public static class DoneClickListener implements CommAlertDialog.ClickListener<View> {
        public final CustomSchemeActivity activity;
        public final SchemeData.Scheme scheme;

        public DoneClickListener(CustomSchemeActivity activity, SchemeData.Scheme scheme) {
            this.activity = activity;
            this.scheme = scheme;
        }

        @Override
        public void onClick(CommAlertDialog dialog, View view) {
            // The dialog is dismissed before finishing so its window does not outlive the
            // activity. The result is set before finishAndRemoveTask so the caller receives it,
            // and the task is also removed from the recent tasks list.
            dialog.dismiss();
            activity.setResult(RESULT_OK, new Intent().putExtra("name", scheme.name).putExtra("scheme", scheme.uri));
            activity.finishAndRemoveTask();
        }
    }
}
