/*
 * Binds the notification-box settings row, whose root is a LinearLayout holding a title text and
 * two buttons. inflate builds the row from its layout, attaches it to the parent only when asked,
 * and passes it to bind. bind looks up each child by id, throws on the first one that is absent,
 * and wraps the root and the three views in one binding object.
 */
package com.jalnezo.widget.notification.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.raccoon.dialogwidget.R;

/** View binding of layout appwidget_notification_box_view_feature_notification. */
public final class AppwidgetNotificationBoxViewFeatureNotificationBinding implements ViewBinding {
    /**
     * The inflated row's root. bind casts the passed view to LinearLayout, so a root of another
     * type throws ClassCastException there.
     */
    private final LinearLayout rootView;
    public final TextView titleTv;
    public final Button permissionBtn;
    public final Button clearBtn;

    private AppwidgetNotificationBoxViewFeatureNotificationBinding(LinearLayout rootView, TextView titleTv, Button permissionBtn, Button clearBtn) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.permissionBtn = permissionBtn;
        this.clearBtn = clearBtn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetNotificationBoxViewFeatureNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes inflate return the row itself rather than the parent; the row
        // is added by hand below. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.appwidget_notification_box_view_feature_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetNotificationBoxViewFeatureNotificationBinding bind(View rootView) {
        // Each lookup searches the views below rootView, not rootView itself. A null result throws
        // NullPointerException naming the id's resource name, so title_tv, permission_btn and
        // clear_btn are all required.
        TextView titleTv = ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_tv));
        }
        Button permissionBtn = ViewBindings.findChildViewById(rootView, R.id.permission_btn);
        if (permissionBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.permission_btn));
        }
        Button clearBtn = ViewBindings.findChildViewById(rootView, R.id.clear_btn);
        if (clearBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.clear_btn));
        }
        // The cast relies on the layout's root being a LinearLayout.
        return new AppwidgetNotificationBoxViewFeatureNotificationBinding((LinearLayout) rootView, titleTv, permissionBtn, clearBtn);
    }
}
