package com.jalnezo.widget.sentence.feature;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/**
 * The kinds of sentence the hitokoto widget asks for, stored under "hitokoto_type" as the
 * comma-separated type codes of the hitokoto API ("" for all). A tap (onTypeClick) opens a
 * multiple choice of the types; this shows the chosen ones.
 */
public class HitokotoTypeFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "hitokoto_type";
    /** The API's type codes and their names. */
    public static final String[] CODES = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l"};
    public static final String[] NAMES = {"动画", "漫画", "游戏", "文学", "原创", "来自网络", "其他", "影视", "诗词", "网易云", "哲学", "抖机灵"};

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_hitokoto_type);
        vb.button.setOnClickListener(new ViewClickDispatcher(15, this));
        List<String> codes = getCodes(style);
        if (codes.isEmpty()) {
            vb.button.setText(R.string.hitokoto_type_all);
            return;
        }
        List<String> names = new ArrayList<>();
        for (String code : codes) {
            // Every stored code must be in CODES, since its name is looked up by the code's index.
            names.add(NAMES[Arrays.asList(CODES).indexOf(code)]);
        }
        // Names joined with "、", e.g. stored "a,d" shows 动画、文学.
        vb.button.setText(TextUtils.join("、", names));
    }

    private static List<String> getCodes(WidgetStyle style) {
        String value = (String) style.getVal("", String.class, KEY);
        // "" gives an empty list (all types), not a list holding "", which split would return.
        return value.isEmpty() ? new ArrayList<>() : Arrays.asList(value.split(","));
    }

    /** Opens the multiple choice of types; confirming stores the checked ones. */
    public static void onTypeClick(HitokotoTypeFeature feature) {
        List<String> codes = getCodes(feature.getStyle());
        // checked is the dialog's live state: the item listener updates it and confirm reads it;
        // cancel stores nothing.
        boolean[] checked = new boolean[CODES.length];
        for (int i = 0; i < CODES.length; i++) {
            checked[i] = codes.contains(CODES[i]);
        }
        new AlertDialog.Builder(feature.getContext())
                .setTitle(R.string.design_hitokoto_type)
                .setMultiChoiceItems(NAMES, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    List<String> chosen = new ArrayList<>();
                    for (int i = 0; i < CODES.length; i++) {
                        if (checked[i]) {
                            chosen.add(CODES[i]);
                        }
                    }
                    // Codes are stored in CODES order, not tap order; nothing checked stores "",
                    // which means all types.
                    feature.notifyStyle(KEY, TextUtils.join(",", chosen));
                })
                .show();
    }
}
