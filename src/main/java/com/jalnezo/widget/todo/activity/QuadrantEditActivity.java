package com.jalnezo.widget.todo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionDispatcher;

/**
 * The four quadrants of a quadrant to-do widget (extra "serial_id"), with their titles; a tap on
 * one opens its title editor (QuadrantTitleEditActivity).
 */
public class QuadrantEditActivity extends BaseAppActivity {
    public String serialId;
    public final List<Quadrant> quadrants = new ArrayList<>();
    public LinearLayout listLayout;

    /** One quadrant: its id (0 to 3) and title. */
    public static class Quadrant {
        public final int id;
        public String title;

        public Quadrant(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serialId = getIntent().getStringExtra("serial_id");
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(listLayout);
        showQuadrants();
    }

    /** Reads the quadrants' titles from the widget's store and lists them. */
    public void showQuadrants() {
        // Clears both the model and the views, so repeated calls rebuild the four rows without
        // duplicates.
        quadrants.clear();
        listLayout.removeAllViews();
        // Ids 0 to 3 map to keys "quadrant_title_0" to "quadrant_title_3".
        for (int id = 0; id < 4; id++) {
            Quadrant quadrant = new Quadrant(id, titleOf(this, serialId, id));
            quadrants.add(quadrant);
            TextView tv = new TextView(this);
            tv.setText(quadrant.title);
            // A final copy of the loop variable for the lambda.
            int position = id;
            tv.setOnClickListener(v -> new ActionDispatcher(0, this).onItemClick(quadrant, v, position));
            listLayout.addView(tv);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads titles after the title editor returns, whatever its result code, because it
        // writes the store itself.
        showQuadrants();
    }

    /** Stores the quadrants' titles and redraws the widget. */
    public void saveChanges() {
        for (Quadrant quadrant : quadrants) {
            // All four are written before one notifyWidget, so the widget redraws once with every
            // title.
            AppWidgetCenter.get().getDataStore().forSerial(serialId).putString("quadrant_title_" + quadrant.id, quadrant.title);
        }
        AppWidgetCenter.get().notifyWidget(serialId);
    }

    /** The title of quadrant id of the widget (its number when none is set). */
    public static String titleOf(BaseActivity activity, String serialId, int id) {
        // The default is the 1-based number: quadrant 2 with no stored title shows "3".
        return AppWidgetCenter.get().getDataStore().forSerial(serialId).getString("quadrant_title_" + id, String.valueOf(id + 1));
    }
}
