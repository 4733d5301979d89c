/*
 * Hides the layout's sticky header on any scroll of the watched RecyclerView, in either direction
 * and by any distance.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.view.DiscoverStickyHeaderLayout;

public final class StickyHeaderScrollListener extends RecyclerView.OnScrollListener {

    public final DiscoverStickyHeaderLayout layout;

    public StickyHeaderScrollListener(final DiscoverStickyHeaderLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // The flag check skips repeated setStickyShowing calls once the header is hidden.
        if (layout.stickyShowing) {
            layout.setStickyShowing(false);
        }
    }

}
