package com.jalnezo.widget.count.tool.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.count.tool.databinding.AppwidgetCountToolViewFeatureTextFormatBinding;

import unnamed.CountToolTextFormatDialogCallback;
import unnamed.SettingsDialogBuilder;
import unnamed.WidgetStyle;

/**
 * The counter's text, a format with a %d slot for the count (default "%d"), stored under
 * "text_format" by its input dialog; the editor shows the current one.
 */
public class CountToolTextFormatFeature extends AbsVBFeature<AppwidgetCountToolViewFeatureTextFormatBinding> {
    public static final String KEY = "text_format";

    /** The feature's views; the input dialog starts from the format they show. */
    public static AppwidgetCountToolViewFeatureTextFormatBinding getBinding(CountToolTextFormatFeature feature) {
        return feature.vb;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_text_format);
        // With nothing stored the text is "%d", the bare count.
        vb.textContent.setText((String) style.getVal("%d", String.class, KEY));
        // All three buttons get null listeners here; the dialog listener is set before them.
        vb.getRoot().setOnClickListener(v -> new SettingsDialogBuilder(getContext())
                .setDialogListener(new CountToolTextFormatDialogCallback(this))
                .setTitle("设置显示规则")
                .setPositiveButton("确定", null)
                .setNeutralButton("插入%d", null)
                .setNegativeButton("重置", null)
                .show());
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        // Re-runs onInit so the shown format follows the stored one.
        onInit(style);
    }
}
