/*
 * Lets the user choose which icon pack app icons are drawn from, and stores the choice as the
 * pack's package name. loadPacks builds the list once per feature: the system entry comes first,
 * then each activity that answers the launcher-theme intent. The adapter draws that list as a
 * horizontal row and remembers which position is selected. onInit selects the stored package, and
 * a tap runs onIconClick, which moves the selection and writes the tapped pack's package name
 * through notifyStyle.
 */
package com.jalnezo.comm.widget.global.feature;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureListBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.WidgetStyle;
import unnamed.FeatureClickListener;

/**
 * The icon pack app icons are drawn from, stored under "app_icon_pack" as the pack's package
 * name ("" for the system's icons). Icon packs are the apps that answer the launcher-theme
 * intent "org.adw.launcher.THEMES".
 */
public class CommAppIconPackFeature extends AbsVBFeature<CommViewFeatureListBinding> {
    public static final String KEY = "app_icon_pack";
    private IconPackListAdapter adapter;

    /**
     * Returns "" when the style has no value, and "" matches the system entry at position 0.
     */
    public static String getIconPack(WidgetStyle style) {
        return (String) style.getVal("", String.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_icon_pack);
        // The pack list is queried and the adapter attached only on the first onInit. Later calls
        // only move the selection, so packs installed after that do not appear.
        if (adapter == null) {
            adapter = new IconPackListAdapter(this, loadPacks(getContext()));
            vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            vb.recyclerView.setAdapter(adapter);
        }
        adapter.select(getIconPack(style));
    }

    private static List<IconPack> loadPacks(Context context) {
        PackageManager pm = context.getPackageManager();
        List<IconPack> packs = new ArrayList<>();
        // Position 0 is always the system entry. Its package name is "", and it uses this app's
        // own icon.
        packs.add(new IconPack(context.getString(R.string.icon_pack_system), "", context.getApplicationInfo().loadIcon(pm)));
        // Each matching activity becomes its own row, in PackageManager's order. A package with
        // two such activities therefore appears twice with the same packageName.
        for (ResolveInfo info : pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0)) {
            packs.add(new IconPack(info.loadLabel(pm), info.activityInfo.packageName, info.loadIcon(pm)));
        }
        return packs;
    }

    /** One icon pack: its name, package and icon. */
    public static final class IconPack {
        public final CharSequence label;
        public final String packageName;
        public final Drawable icon;

        public IconPack(CharSequence label, String packageName, Drawable icon) {
            this.label = label;
            this.packageName = packageName;
            this.icon = icon;
        }
    }

    /** The icon packs in a row; the chosen one is shown selected. */
    public static final class IconPackListAdapter extends RecyclerView.Adapter<IconPackListAdapter.Holder> {
        public final CommAppIconPackFeature feature;
        public final List<IconPack> packs;
        /**
         * Index into packs of the highlighted row; it starts at 0, the system entry.
         */
        private int selected;

        public IconPackListAdapter(CommAppIconPackFeature feature, List<IconPack> packs) {
            this.feature = feature;
            this.packs = packs;
        }

        /** The icon pack at position was tapped: it becomes the chosen one. */
        public static void onIconClick(IconPackListAdapter adapter, int position, View v) {
            adapter.selected = position;
            // Redraws every row, because both the old and the new selection change their alpha.
            adapter.notifyDataSetChanged();
            // For example, tapping position 2 stores packs.get(2).packageName under
            // "app_icon_pack".
            adapter.feature.notifyStyle(KEY, adapter.packs.get(position).packageName);
        }

        /** Shows the pack with this package name as chosen (the system's icons if none is). */
        void select(String packageName) {
            // A null or uninstalled package name matches no row and falls back to 0. The stored
            // value is left as it is, because only the selection changes here.
            selected = 0;
            for (int i = 0; i < packs.size(); i++) {
                // There is no break, so when a package appears twice the last match wins.
                if (packs.get(i).packageName.equals(packageName)) {
                    selected = i;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // 8dp converted to pixels; at density 2.0 this gives 16px.
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            IconPack pack = packs.get(position);
            TextView view = (TextView) holder.itemView;
            // The icon is 40dp square; at density 3.0 this gives 120px.
            int size = (int) (40 * view.getResources().getDisplayMetrics().density);
            Drawable icon = pack.icon.mutate();
            // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
            // icon has no size.
            icon.setBounds(0, 0, size, size);
            view.setCompoundDrawables(null, icon, null, null);
            view.setText(pack.label);
            view.setSelected(position == selected);
            // Unselected packs are shown at half opacity.
            view.setAlpha(position == selected ? 1f : 0.5f);
            // The listener carries the position at bind time. This is why onIconClick and select
            // redraw every row after the selection changes.
            view.setOnClickListener(new FeatureClickListener(position, 0, this));
        }

        @Override
        public int getItemCount() {
            return packs.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            Holder(View itemView) {
                super(itemView);
            }
        }
    }
}
