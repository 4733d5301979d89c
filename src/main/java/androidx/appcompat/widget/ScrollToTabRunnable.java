/*
 * Scrolls a tab container horizontally so a chosen tab sits centred, then clears the container's
 * mTabSelector field once the scroll has started.
 */
package androidx.appcompat.widget;

import android.view.View;

/**
 * Scrolls the tab container so that the given tab ends up centered.
 */
public final class ScrollToTabRunnable implements Runnable {
    public final ScrollingTabContainerView tabContainer;
    public final View tabView;

    public ScrollToTabRunnable(ScrollingTabContainerView tabContainer, View tabView) {
        this.tabContainer = tabContainer;
        this.tabView = tabView;
    }

    @Override
    public void run() {
        // For example, a 100-wide tab at left 300 in a 400-wide container gives 300 - 150 = 150.
        final int scrollPosition = tabView.getLeft() - (tabContainer.getWidth() - tabView.getWidth()) / 2;
        tabContainer.smoothScrollTo(scrollPosition, 0);
        tabContainer.mTabSelector = null;
    }
}
