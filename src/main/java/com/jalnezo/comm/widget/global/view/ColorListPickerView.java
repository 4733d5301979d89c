/*
 * Shows a horizontal, scrollable row of round colour swatches from a fixed palette: the
 * constructor turns each hex string into a ColorItem, then installs a horizontal layout manager
 * and the adapter, which draws each item and forwards its clicks to a TaggedCallback tagged 0
 * built on this view.
 */
package com.jalnezo.comm.widget.global.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorItem;
import unnamed.ItemClickListener;
import unnamed.TaggedCallback;

/**
 * A row of colour swatches (items); a tap on one, as an item click with its ColorItem, tells the
 * listener its colour.
 */
public class ColorListPickerView extends RecyclerView {
    /**
     * Every entry must be a form Color.parseColor accepts, since binding parses it on display; the
     * 14 entries give 14 swatches.
     */
    private static final String[] PALETTE = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548", "#607D8B"};
    /**
     * The adapter reads this list by position, and its size is the item count.
     */
    public final List<ColorItem> items = new ArrayList<>();
    /** Told of the colour tapped; null: nobody listens. */
    public Listener listener;

    /** Takes a colour chosen in the list. */
    public interface Listener {
        void onColorSelected(int color);
    }

    /** Takes a changed colour, as the colour features' pickers report it. */
    public interface ColorPickerListener {
        void onColorChanged(int color);
    }

    public ColorListPickerView(Context context) {
        this(context, null);
    }

    public ColorListPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String color : PALETTE) {
            items.add(new ColorItem(color));
        }
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new SwatchAdapter());
    }

    private final class SwatchAdapter extends RecyclerView.Adapter<SwatchHolder> {
        @Override
        public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 32 dp in pixels; at density 2.0 that is a 64 px square with a 16 px end margin.
            int size = (int) (32 * getResources().getDisplayMetrics().density);
            View view = new View(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMarginEnd(size / 4);
            view.setLayoutParams(params);
            return new SwatchHolder(view);
        }

        @Override
        public void onBindViewHolder(SwatchHolder holder, int position) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(Color.parseColor(items.get(position).color));
            // A 1 px light grey outline keeps the white swatch distinct on a light background.
            swatch.setStroke(1, Color.LTGRAY);
            holder.itemView.setBackground(swatch);
            ItemClickListener click = new TaggedCallback(0, ColorListPickerView.this);
            // The position is captured when bound, so the click reports that row's ColorItem, the
            // tapped view and that position.
            holder.itemView.setOnClickListener(v -> click.onItemClick(items.get(position), v, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static final class SwatchHolder extends RecyclerView.ViewHolder {
        SwatchHolder(View itemView) {
            super(itemView);
        }
    }
}
