package com.example.raccoon.dialogwidget.app.activity.purchase;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;

/**
 * The VIP purchase screen. Only the start target so far: its plans and payment belong to the
 * purchase issue.
 */
public class PurchaseActivity extends BaseAppActivity {
}
