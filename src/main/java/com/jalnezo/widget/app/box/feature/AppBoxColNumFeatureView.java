package com.jalnezo.widget.app.box.feature;

import com.example.raccoon.dialogwidget.R;
import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/** The number of columns of the app box grid (1 to 5), stored under "app_box_col" by its radio listener; the editor shows the current one. */
public class AppBoxColNumFeatureView extends AbsNumRadioFeature {
    /** The radio buttons' ids; the checked one's position + 1 is the number. */
    public final int[] colRadioIds = radioIds;

    public AppBoxColNumFeatureView() {
        // Five buttons, so the numbers 1 to 5 are stored under "app_box_col".
        super("app_box_col", R.string.design_app_box_col, 5);
    }

    @Override
    public void onInit(WidgetStyle style) {
        super.onInit(style);
        // Set after the stored value is checked, so the first onInit's check stores nothing.
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 4));
    }
}
