package com.jalnezo.comm.widget.global.feature;

import android.widget.RadioButton;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;

import unnamed.WidgetStyle;
import unnamed.RadioSettingsListener;

/** The widget's shape: free (filling its cells) or square. */
public class CommSquareFeature extends AbsVBFeature<CommViewFeatureRadioBinding> {
    public static final String KEY = "shape_type";
    private final boolean def;
    /** Only VIPs may change the shape. */
    public boolean vipOnly;

    public CommSquareFeature(boolean def) {
        this.def = def;
    }

    public static boolean isSquare(WidgetStyle style, boolean def) {
        return (Boolean) style.getVal(def, Boolean.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_square);
        if (vb.radioGroup.getChildCount() == 0) {
            addButton(R.id.normal_rb, R.string.design_square_normal);
            addButton(R.id.square_rb, R.string.design_square_square);
        }
        vb.radioGroup.check(isSquare(style, def) ? R.id.square_rb : R.id.normal_rb);
        vb.radioGroup.setOnCheckedChangeListener(new RadioSettingsListener(this, 2));
    }

    private void addButton(int id, int text) {
        RadioButton button = new RadioButton(getContext());
        button.setId(id);
        button.setText(text);
        vb.radioGroup.addView(button);
    }
}
