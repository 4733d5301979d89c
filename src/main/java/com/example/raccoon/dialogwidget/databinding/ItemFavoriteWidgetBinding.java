/*
 * Inflates one saved-widget row and looks up its preview frame, name text and two action views
 * once. An adapter binding many rows then reuses these fields instead of searching the view tree
 * each time.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding of layout item_favorite_widget: one saved widget in "my widgets". */
public final class ItemFavoriteWidgetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout widgetPreviewLayout;
    public final TextView widgetNameTv;
    public final View installTv;
    public final View moreTv;

    /**
     * Each lookup searches the inflated tree by id, and a missing id leaves its field null.
     * installTv and moreTv are plain Views, so any view type in the layout fits them.
     */
    private ItemFavoriteWidgetBinding(LinearLayout rootView) {
        this.rootView = rootView;
        widgetPreviewLayout = rootView.findViewById(R.id.widget_preview_layout);
        widgetNameTv = rootView.findViewById(R.id.widget_name_tv);
        installTv = rootView.findViewById(R.id.install_tv);
        moreTv = rootView.findViewById(R.id.more_tv);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * As in the list binding, the parent supplies layout params and the view is attached only on
     * request. The layout's root must be a LinearLayout.
     */
    public static ItemFavoriteWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_favorite_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemFavoriteWidgetBinding(root);
    }
}
