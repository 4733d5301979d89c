/*
 * Asks the launcher service for this user's dynamic, manifest and pinned shortcuts and lists them
 * synchronously on the main thread, with a header row starting each run of one package's
 * shortcuts. Each row opens a confirm dialog. Its done action carries the shortcut's package and
 * id, together with the shared click handler that leads back to this activity.
 */
package com.jalnezo.comm.widget.global.activity;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.os.Process;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.utils.ShortcutUtils;

import unnamed.DialogClickAction;

/** Picks an app shortcut; it goes back as RESULT_OK with extras "pkg" and "shortcutId". */
public class PickShortcutActivity extends BaseAppActivity {
    public final ShortcutClickHandler clickHandler = new ShortcutClickHandler(this);
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        // The apps' shortcuts, each app's under a header with its package.
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        PickerListAdapter adapter = new PickerListAdapter();
        // Starts null, so the first shortcut always opens a header. After that, a header is added
        // only when the package differs from the previous shortcut's, so a package whose shortcuts
        // are not adjacent gets one header per run.
        String app = null;
        for (ShortcutInfo info : getSystemService(LauncherApps.class).getShortcuts(query, Process.myUserHandle())) {
            if (!info.getPackage().equals(app)) {
                app = info.getPackage();
                adapter.header(app);
            }
            // A fresh item is made per shortcut, so each row's lambda captures its own package and
            // id.
            ShortcutUtils.ShortcutItem item = new ShortcutUtils.ShortcutItem();
            item.packageName = info.getPackage();
            item.shortcutId = info.getId();
            adapter.item(info.getShortLabel(), v -> PickerListAdapter.confirm(this, info.getShortLabel(),
                    new DialogClickAction(3, new ShortcutPickHolder(clickHandler), item)));
        }
        recyclerView.setAdapter(adapter);
    }

    /** The rows' click target: the picker the chosen shortcut goes back from. */
    public static class ShortcutClickHandler {
        public final PickShortcutActivity activity;

        public ShortcutClickHandler(PickShortcutActivity activity) {
            this.activity = activity;
        }
    }
}
