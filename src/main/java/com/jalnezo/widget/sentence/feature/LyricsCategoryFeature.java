package com.jalnezo.widget.sentence.feature;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureButtonBinding;
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryItemClickListener;
import unnamed.ClickActionHandler;
import unnamed.WidgetStyle;
import unnamed.ViewClickDispatcher;

/**
 * The category the lyrics widget draws its sentences from, stored under "lyrics_category" as the
 * category's id. A tap (onCategoryClick) lists the categories the feature was given; picking one
 * (onCategoryItemClick) stores it. This shows the current one by its name.
 */
public class LyricsCategoryFeature extends AbsVBFeature<CommViewFeatureButtonBinding> {
    public static final String KEY = "lyrics_category";
    /**
     * Held as given; dialog positions index straight into this list.
     */
    private final List<SentenceCategoryDto> categories;

    public LyricsCategoryFeature(List<SentenceCategoryDto> categories) {
        this.categories = categories;
    }

    @Override
    public void onInit(WidgetStyle style) {
        vb.titleTv.setText(R.string.design_lyrics_category);
        vb.button.setOnClickListener(new ViewClickDispatcher(16, this));
        // -1 when none is chosen; it matches no category, so the button keeps "choose".
        long id = (Long) style.getVal(-1L, Long.class, KEY);
        vb.button.setText(R.string.choose);
        for (SentenceCategoryDto category : categories) {
            // The loop does not stop at a match; if ids repeat, the last match's name shows.
            if (category.id == id) {
                vb.button.setText(category.name);
            }
        }
    }

    /** Lists the categories in a dialog; a tap on one goes to onCategoryItemClick. */
    public static void onCategoryClick(LyricsCategoryFeature feature, View view) {
        // Names are built in the same order as categories, so a list position maps back through
        // categories.get(position).
        List<String> names = new ArrayList<>();
        for (SentenceCategoryDto category : feature.categories) {
            names.add(category.name);
        }
        ListView listView = new ListView(feature.getContext());
        listView.setAdapter(new ArrayAdapter<>(feature.getContext(), android.R.layout.simple_list_item_1, names));
        CommAlertDialog dialog = new CommAlertDialog(feature.getContext(), true)
                .setTitle(R.string.design_lyrics_category)
                .setContentView(listView);
        CategoryItemClickListener listener = new ClickActionHandler(0, dialog, feature);
        listView.setOnItemClickListener((parent, item, position, rowId) ->
                listener.onCategoryItemClick(feature.categories.get(position), item, position));
        dialog.show();
    }

    /** A category was picked: stores its id and closes the list. */
    public static void onCategoryItemClick(CommAlertDialog dialog, LyricsCategoryFeature feature, View view,
                                           SentenceCategoryDto category, int position) {
        // The id is stored before the list closes.
        feature.notifyStyle(KEY, category.id);
        dialog.dismiss();
    }
}
