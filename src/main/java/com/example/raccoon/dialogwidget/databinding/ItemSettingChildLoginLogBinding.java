/*
 * Inflates one sign-in log row and holds its device, time and method text views, each found once
 * by id at construction.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding of layout item_setting_child_login_log: one sign-in's device, time and method. */
public final class ItemSettingChildLoginLogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView deviceTv;
    public final TextView timeTv;
    public final TextView typeTv;

    private ItemSettingChildLoginLogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        deviceTv = rootView.findViewById(R.id.device_tv);
        timeTv = rootView.findViewById(R.id.time_tv);
        typeTv = rootView.findViewById(R.id.type_tv);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the row's own layout_width and layout_height from the XML are not turned
     * into layout params. The container the caller later adds the row to supplies them instead,
     * and the caller owns that adding.
     */
    public static ItemSettingChildLoginLogBinding inflate(LayoutInflater inflater) {
        return new ItemSettingChildLoginLogBinding((LinearLayout) inflater.inflate(R.layout.item_setting_child_login_log, null, false));
    }
}
