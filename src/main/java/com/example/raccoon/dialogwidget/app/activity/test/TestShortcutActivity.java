/*
 * Lists the dynamic, manifest and pinned shortcuts this package publishes for the current user,
 * one text row each, in a scrolling column. Each row has a ShortcutItem holding the shortcut's
 * package and id, stored in items at the row's position. A tap hands the item, the view and the
 * position to a TaggedCallback. handleShortcut starts the shortcut from those same values.
 */
package com.example.raccoon.dialogwidget.app.activity.test;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.utils.ShortcutUtils;

import java.util.ArrayList;
import java.util.List;
import unnamed.ItemClickListener;
import unnamed.TaggedCallback;

/** Test screen: this app's own shortcuts, listed; a tap starts one. */
public class TestShortcutActivity extends BaseAppActivity {
    /**
     * Filled in the same order as the rows are added, so a row's position is the index of its item
     * here.
     */
    public final List<ShortcutUtils.ShortcutItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // LauncherApps shortcut queries and ShortcutQuery need API 25 or later.
        LauncherApps launcherApps = getSystemService(LauncherApps.class);
        // The three flags are or-ed together; a kind of shortcut whose flag is left out is not
        // returned.
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                .setPackage(getPackageName())
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(query, Process.myUserHandle());
        // A null result leaves the screen as an empty scroll view.
        if (shortcuts != null) {
            for (ShortcutInfo info : shortcuts) {
                ShortcutUtils.ShortcutItem item = new ShortcutUtils.ShortcutItem();
                item.packageName = info.getPackage();
                item.shortcutId = info.getId();
                // Read before the add, so this is the new item's index; the first shortcut gets 0.
                int position = items.size();
                items.add(item);
                TextView tv = new TextView(this);
                tv.setText(info.getShortLabel());
                // Each row gets its own callback; the lambda below passes this row's item, view
                // and position to it.
                ItemClickListener click = new TaggedCallback(7, this);
                tv.setOnClickListener(v -> click.onItemClick(item, v, position));
                list.addView(tv);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    /** Starts the tapped shortcut. */
    public static void handleShortcut(TestShortcutActivity activity, View view, ShortcutUtils.ShortcutItem item, int position) {
        // Starts the shortcut by package and id for the current user, with no source bounds and no
        // start options.
        activity.getSystemService(LauncherApps.class)
                .startShortcut(item.packageName, item.shortcutId, null, null, Process.myUserHandle());
    }
}
