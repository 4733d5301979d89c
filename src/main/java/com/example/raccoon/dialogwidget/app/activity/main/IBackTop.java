package com.example.raccoon.dialogwidget.app.activity.main;

/**
 * A main tab that scrolls back to its top when its tab is selected again.
 */
public interface IBackTop {
    /**
     * Called on the main thread by MainActivity.selectTab when the tab already shown is tapped
     * again.
     */
    void onBackTop();
}
