/*
 * Wraps the login-log layout: a ScrollView root and the content_layout column inside it, which is
 * looked up once in the constructor.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding of layout activity_setting_child_login_log: the list of sign-ins. */
public final class ActivitySettingChildLoginLogBinding implements ViewBinding {
    private final ScrollView rootView;
    public final LinearLayout contentLayout;

    private ActivitySettingChildLoginLogBinding(ScrollView rootView) {
        this.rootView = rootView;
        // Searched by id under the root; if the layout has no content_layout, the field is null.
        contentLayout = rootView.findViewById(R.id.content_layout);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivitySettingChildLoginLogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root keeps no layout params from the XML; the caller
        // attaches the root itself.
        return new ActivitySettingChildLoginLogBinding((ScrollView) inflater.inflate(R.layout.activity_setting_child_login_log, null, false));
    }
}
