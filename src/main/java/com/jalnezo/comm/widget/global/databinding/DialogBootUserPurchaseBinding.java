/*
 * Wraps the inflated dialog_boot_user_purchase layout and looks up its close area, tips text and
 * OK button once, so callers reach them as fields. inflate is the only way to build one; the root
 * is inflated without a parent, so the caller attaches it through getRoot.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding of layout dialog_boot_user_purchase. */
public final class DialogBootUserPurchaseBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View closeLayout;
    public final TextView tipsTv;
    public final TextView okBtn;

    private DialogBootUserPurchaseBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup returns null if the layout lacks that id, and the field then stays null.
        closeLayout = rootView.findViewById(R.id.close_layout);
        tipsTv = rootView.findViewById(R.id.tips_tv);
        okBtn = rootView.findViewById(R.id.ok_btn);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBootUserPurchaseBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout. With no
        // parent, the root's XML layout params are not applied until the caller adds it somewhere.
        return new DialogBootUserPurchaseBinding((LinearLayout) inflater.inflate(R.layout.dialog_boot_user_purchase, null, false));
    }
}
