/*
 * Builds one RemoteViews cell of the quick-start grid for an app. The cell shows the app's icon,
 * drawn into a bitmap at the requested size, and its name below, tinted and either shown or
 * hidden.
 */
package com.jalnezo.widget.quick.start;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import unnamed.ParcelableInfo;
import unnamed.WidgetRemoteViews;
import unnamed.WeatherChildView;
import unnamed.WidgetRenderResource;
import unnamed.WidgetStyle;

/**
 * The quick-start grid's cells.
 */
public final class GridQuickStartWidget {

    /**
     * The cell of one app: its icon (meta.subtitle is the package name) and meta.title under it;
     * null when index is past the apps.
     */
    public static RemoteViews buildItemView(WidgetRenderResource host, int iconSizeDp, WidgetStyle style, int textColor,
                                            boolean showName, int index, ParcelableInfo meta) {
        // A null meta returns null before anything is built.
        if (meta == null) {
            return null;
        }
        WeatherChildView cell = new WeatherChildView(new WidgetRemoteViews(host, R.layout.appwidget_grid_quick_start_item), 2);
        // Converts dp to pixels with the display density: 48 dp at density 2.75 gives 132.0, cast
        // to 132 px.
        int size = (int) (iconSizeDp * host.context.getResources().getDisplayMetrics().density);
        try {
            // meta.subtitle is used as the package name; an unknown package falls to the catch and
            // shows the default icon.
            Drawable icon = host.context.getPackageManager().getApplicationIcon(meta.subtitle);
            // Drawing into a square ARGB bitmap of that size gives each cell's icon the same pixel
            // size, whatever the drawable's intrinsic size.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, size, size);
            icon.draw(new Canvas(bitmap));
            cell.iconImage.setImageBitmap(bitmap);
        } catch (PackageManager.NameNotFoundException e) {
            cell.iconImage.setImageResource(R.drawable.ic_app_default);
        }
        cell.iconTwo.setText(meta.title);
        cell.iconTwo.setTextColor(textColor);
        // GONE rather than INVISIBLE frees the name's space when names are hidden.
        cell.iconTwo.setVisibility(showName ? View.VISIBLE : View.GONE);
        return cell.getContext();
    }
}
