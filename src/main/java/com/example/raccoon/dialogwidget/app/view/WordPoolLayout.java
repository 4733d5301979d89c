/*
 * Arranges child views in rows that wrap, like words in a paragraph. setWords replaces the
 * children with one padded TextView per word. onMeasure works out the height of the wrapped rows
 * for the offered width, and onLayout places the children with the same break rule, so both passes
 * must break at the same children. Each click lambda reads the listener field when tapped, so a
 * listener set after setWords still receives taps.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A pool of words (search suggestions), laid out left to right and wrapped into rows; a tap on a
 * word tells the OnWordClickListener.
 */
public class WordPoolLayout extends ViewGroup {
    /** Told which word was tapped. */
    public interface OnWordClickListener {
        void onWordClick(String word);
    }

    private OnWordClickListener listener;

    public WordPoolLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWordClickListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    /** Shows these words, one tappable text each. */
    public void setWords(List<String> words) {
        // Old words are removed first, so repeated calls replace the pool instead of appending to
        // it.
        removeAllViews();
        // 8 dp of padding at the sides and 4 dp at the top and bottom; at density 2 that is 16 and
        // 8 pixels.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (String word : words) {
            TextView tv = new TextView(getContext());
            tv.setText(word);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onWordClick(word);
                }
            });
            addView(tv);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width available to children inside the padding; an UNSPECIFIED spec can give a size
        // of 0, which puts every word after the first on its own row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A row breaks only when it already holds a word, so a word wider than maxWidth takes
            // a row of its own instead of leaving an empty row before it. Example with maxWidth
            // 300 and widths 120, 150, 80: 120 + 150 = 270 fits, then 270 + 80 = 350 breaks,
            // giving two rows.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Adds the last row, which the loop never closes; with no children the height is just the
        // padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // The view takes the full offered width; resolveSize keeps the content height under an
        // AT_MOST limit, or replaces it with the size of an EXACTLY spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit in the view's own coordinates, equal to maxWidth plus the left padding
        // when the view got its measured width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // The same break rule as onMeasure, with x shifted by the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
