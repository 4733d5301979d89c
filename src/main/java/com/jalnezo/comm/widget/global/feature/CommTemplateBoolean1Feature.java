package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;

import unnamed.WidgetStyle;
import unnamed.FeatureRadioListener2;
import com.jalnezo.jni.RaccoonComm;
import unnamed.TaggedCallback;
import unnamed.VipUtils;

/** The second template switch, shown or hidden, stored under "boolean_1"; may be for VIPs only. */
public class CommTemplateBoolean1Feature extends CommRadioFeature {
    public static final String KEY = "boolean_1";
    private final String title;
    private final boolean def;
    /** Only VIPs may change it. */
    public boolean vipRequired;

    public CommTemplateBoolean1Feature(String title, boolean def, boolean vipRequired) {
        this.title = title;
        this.def = def;
        this.vipRequired = vipRequired;
    }

    public static boolean getBoolean(WidgetStyle style, boolean def) {
        return (Boolean) style.getVal(def, Boolean.class, KEY);
    }

    @Override
    public void onInit(WidgetStyle style) {
        // Template-specific ids keep these buttons apart from the show and hide buttons of the
        // head option.
        showOptions(title, new int[]{R.id.template_boolean1_show_rb, R.id.template_boolean1_hide_rb},
                new int[]{R.string.show, R.string.hide}, null,
                getBoolean(style, def) ? R.id.template_boolean1_show_rb : R.id.template_boolean1_hide_rb);
        // Unlike the other radio features here, this listener is also given the style.
        vb.radioGroup.setOnCheckedChangeListener(new FeatureRadioListener2(this, style, 0));
        if (vipRequired) {
            // A tap by a non-VIP is undone by the radio listener; the VIP gate tells why.
            for (int i = 0; i < vb.radioGroup.getChildCount(); i++) {
                // The VIP check runs on every click rather than once at init, so a change in
                // status applies without reopening the editor.
                vb.radioGroup.getChildAt(i).setOnClickListener(v -> new TaggedCallback(0, getContext())
                        .callback(RaccoonComm.validVip(VipUtils.getVipData(getContext()))));
            }
        }
    }
}
