package com.jalnezo.widget.app.box.feature;

import com.example.raccoon.dialogwidget.R;
import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/** The number of rows of the app grid (1 to 5), stored under "quick_row" by its radio listener; the editor shows the current one. */
public class GridRowNumFeature extends AbsNumRadioFeature {
    /** The radio buttons' ids; the checked one's position + 1 is the number. */
    public final int[] rowRadioIds = radioIds;

    public GridRowNumFeature() {
        // Five buttons, so the numbers 1 to 5 are stored under "quick_row".
        super("quick_row", R.string.design_grid_row, 5);
    }

    @Override
    public void onInit(WidgetStyle style) {
        super.onInit(style);
        // Set after the stored value is checked, so the first onInit stores nothing.
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 5));
    }
}
