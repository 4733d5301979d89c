/*
 * Shows the check-in items of the widget named by the "_widget_serial_id" extra and returns the
 * one the user confirms. Each row opens a dialog whose confirm handler is built with this activity
 * and that row's item; onItemActionClick then sets the result and closes the activity.
 */
package com.jalnezo.widget.check.in.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

import unnamed.CallbackDispatcher;
import unnamed.DialogClickAction;

/** Picks one of the widget's check-in items; it goes back as RESULT_OK with extra "check_in_id". */
public class CheckInPickActivity extends BaseAppActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Items are read fresh from the store, so a widget with none shows an empty screen.
        for (CheckInItem item : CheckInManagerActivity.loadItems(getIntent().getStringExtra("_widget_serial_id"))) {
            TextView tv = new TextView(this);
            tv.setText(item.title);
            tv.setOnClickListener(v -> new CommAlertDialog(this, true)
                    .setTitle(item.title)
                    .setFirstBtn(android.R.string.ok, new DialogClickAction(10, this, item))
                    .setSecondlyBtn(android.R.string.cancel, new CallbackDispatcher(25))
                    .show());
            list.addView(tv);
        }
        setContentView(list);
    }

    /** The item is picked. */
    public static void onItemActionClick(CheckInPickActivity activity, CheckInItem item, CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
        // Only the item's id goes back, as a long extra; leaving without confirming keeps the
        // default result, RESULT_CANCELED.
        activity.setResult(RESULT_OK, new Intent().putExtra("check_in_id", item.id));
        activity.finish();
    }

    public static void onConfirmClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    public static void onCancelClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }
}
