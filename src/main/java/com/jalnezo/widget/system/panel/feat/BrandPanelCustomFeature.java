package com.jalnezo.widget.system.panel.feat;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureRadioBinding;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener;

/**
 * The brand the system panel shows, stored under "brand_panel_custom" by handleChecked: "" for
 * the device's own brand, else one of BRANDS. Each button carries its brand as its tag.
 */
public class BrandPanelCustomFeature extends AbsVBFeature<CommViewFeatureRadioBinding> {
    public static final String KEY = "brand_panel_custom";
    /** The brands offered besides the device's own. */
    public static final String[] BRANDS = {"Xiaomi", "HUAWEI", "HONOR", "OPPO", "vivo", "Samsung", "OnePlus"};

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_brand);
        if (vb.radioGroup.getChildCount() == 0) {
            // The "" tag marks the device's own brand, which is also the default.
            addButton("", getContext().getString(R.string.brand_auto));
            for (String brand : BRANDS) {
                addButton(brand, brand);
            }
        }
        String brand = (String) style.getVal("", String.class, KEY);
        // The stored brand must be "" or one of BRANDS, since its button is found by tag.
        vb.radioGroup.check(vb.radioGroup.findViewWithTag(brand).getId());
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener(this, 13));
    }

    /** The radio listener's change: stores the brand of the checked button. */
    public static void handleChecked(BrandPanelCustomFeature feature, RadioGroup group, int checkedId) {
        // The tag is stored, not the text, so the auto button stores "" rather than its label.
        feature.notifyStyle(KEY, group.findViewById(checkedId).getTag());
    }

    private void addButton(String brand, String text) {
        RadioButton button = new RadioButton(getContext());
        // Ids are generated, so the brand travels only in the tag.
        button.setId(View.generateViewId());
        button.setTag(brand);
        button.setText(text);
        vb.radioGroup.addView(button);
    }
}
