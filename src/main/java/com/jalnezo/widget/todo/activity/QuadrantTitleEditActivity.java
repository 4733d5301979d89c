/*
 * Edits one quadrant's title. It reads the widget serial and the quadrant index from the intent
 * and pre-fills the field from QuadrantEditActivity.titleOf. On OK it writes the text under
 * "quadrant_title_<index>", the same key titleOf and saveChanges use. It then tells the widget to
 * redraw and finishes with RESULT_OK. QuadrantEditActivity re-reads every title in
 * onActivityResult.
 */
package com.jalnezo.widget.todo.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import unnamed.ViewClickDispatcher;

/**
 * Edits the title of one quadrant (extras "serial_id", "quadrant"); "OK" saves it, the close view
 * leaves.
 */
public class QuadrantTitleEditActivity extends BaseAppActivity {
    public String serialId;
    public int quadrant;
    public EditText titleEt;
    public TextView closeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serialId = getIntent().getStringExtra("serial_id");
        // A missing extra edits quadrant 0.
        quadrant = getIntent().getIntExtra("quadrant", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        closeTv = new TextView(this);
        closeTv.setText(android.R.string.cancel);
        closeTv.setOnClickListener(new ViewClickDispatcher(20, this));
        titleEt = new EditText(this);
        // For quadrant 2 with no stored title, the field shows "3".
        titleEt.setText(QuadrantEditActivity.titleOf(this, serialId, quadrant));
        Button okBtn = new Button(this);
        okBtn.setText(android.R.string.ok);
        okBtn.setOnClickListener(v -> {
            AppWidgetCenter.get().getDataStore().forSerial(serialId)
                    .putString("quadrant_title_" + quadrant, titleEt.getText().toString());
            AppWidgetCenter.get().notifyWidget(serialId);
            // Set before finish() so the result reaches the calling activity.
            setResult(RESULT_OK);
            finish();
        });
        root.addView(closeTv);
        root.addView(titleEt);
        root.addView(okBtn);
        setContentView(root);
    }
}
