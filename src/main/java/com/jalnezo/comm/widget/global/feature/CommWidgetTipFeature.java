/*
 * Shows a fixed tip on an editor page; the tip binding's root is itself the text view, so the tip
 * is set on it directly.
 */
package com.jalnezo.comm.widget.global.feature;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTipBinding;

import unnamed.WidgetStyle;

/** A tip text on an editor page. */
public class CommWidgetTipFeature extends AbsVBFeature<CommViewFeatureTipBinding> {
    private final String tip;

    public CommWidgetTipFeature(String tip) {
        this.tip = tip;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.getRoot().setText(tip);
    }
}
