package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import unnamed.StickyHeaderScrollListener;

/**
 * The discover page: a list under a sticky header (sticky_header_tv) that shows until the list
 * is scrolled.
 */
public class DiscoverStickyHeaderLayout extends FrameLayout {
    /**
     * Starts true, since the header is visible when inflated.
     */
    public boolean stickyShowing = true;

    public DiscoverStickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the header on the first scroll of list. */
    public void attach(RecyclerView list) {
        // Each call adds another listener, so attach a list once.
        list.addOnScrollListener(new StickyHeaderScrollListener(this));
    }

    public void setStickyShowing(boolean showing) {
        stickyShowing = showing;
        // GONE also gives back the header's space; sticky_header_tv must already be a child of
        // this layout.
        findViewById(R.id.sticky_header_tv).setVisibility(showing ? View.VISIBLE : View.GONE);
    }
}
