package com.jalnezo.widget.app.box.feature;

import com.example.raccoon.dialogwidget.R;
import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/** The number of columns of the grid's last part (1 to 5), stored under "tail_grid_col_num" by its radio listener; the editor shows the current one. */
public class TailGridColNumFeature extends AbsNumRadioFeature {
    /** The radio buttons' ids; the checked one's position + 1 is the number. */
    public final int[] colRadioIds = radioIds;

    public TailGridColNumFeature() {
        // Five buttons, so the numbers 1 to 5 are stored under "tail_grid_col_num".
        super("tail_grid_col_num", R.string.design_tail_grid_col, 5);
    }

    @Override
    public void onInit(WidgetStyle style) {
        super.onInit(style);
        // Set after the stored value is checked, so the first onInit stores nothing.
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 7));
    }
}
