/*
 * Builds the main screen's four tab fragments once and keeps them all added under main_container,
 * switching between them by hiding the shown one and showing the chosen one; currentTab records
 * which one is shown. After the activity is recreated, the fragments are found again by their
 * "tab" plus index tags instead of being added a second time. onCreate also asks the app-scoped
 * AppViewModel to refresh, and shows the purchase offer when BootPurchaseManager says so.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;

import unnamed.CloseClickListener;
import unnamed.PurchaseOfferDialog;
import unnamed.SwitchCallback;
import unnamed.TaggedCallback;

/**
 * The launcher screen: four tabs (discover, the widget catalogue, "my widgets", "me") switched by
 * show/hide, the account state loaded at start and the start-up purchase prompt.
 */
public class MainActivity extends BaseAppActivity {
    /** Tab indexes; "add more" in "my widgets" selects 1, the catalogue. */
    public static final int TAB_DISCOVER = 0, TAB_HOME = 1, TAB_FAVORITE = 2, TAB_PROFILE = 3;
    /**
     * These are the bottom bar views in tab index order: TAB_IDS[i] and tabs[i] are the same tab,
     * so this order must match the TAB_ constants.
     */
    private static final int[] TAB_IDS = {R.id.tab_discover, R.id.tab_home, R.id.tab_favorite, R.id.tab_profile};

    public final BootPurchaseManager purchaseManager = new BootPurchaseManager();
    /**
     * Indexed by the TAB_ constants and filled in onCreate, either from fragments the manager
     * restored or with new instances.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide and cannot match
     * any index.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getApplicationScopeViewModel(AppViewModel.class).refresh(false);
        for (int i = 0; i < TAB_IDS.length; i++) {
            // After recreation the fragment manager has already re-added the tagged fragments, so
            // looking them up here avoids adding duplicates.
            tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(index));
        }
        // Only tab 0 is checked because all four are added in one transaction, so either all of
        // them were restored or none were.
        if (tabs[0] == null) {
            tabs[TAB_DISCOVER] = new DiscoverFragment();
            tabs[TAB_HOME] = new HomeFragment();
            tabs[TAB_FAVORITE] = MainFavoriteFragment.Companion.newInstance();
            tabs[TAB_PROFILE] = new MainProfileFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < tabs.length; i++) {
                // Every tab is added hidden, and selectTab then shows one of them. The tag matches
                // the lookup in the loop above.
                transaction.add(R.id.main_container, tabs[i], "tab" + i).hide(tabs[i]);
            }
            // commitNow attaches the tabs before selectTab runs its own transaction on them.
            transaction.commitNow();
        }
        // The catalogue is selected on every create, including after recreation, because
        // currentTab starts again at -1.
        selectTab(TAB_HOME);
        if (purchaseManager.shouldPrompt()) {
            showBootPurchase();
        }
    }

    /** Shows the tab at index; the tab already shown scrolls back to its top instead. */
    public void selectTab(int index) {
        // Reselecting a tab calls IBackTop instead: tapping the catalogue while it is shown makes
        // HomeFragment scroll to position 0.
        if (index == currentTab) {
            if (tabs[index] instanceof IBackTop) {
                ((IBackTop) tabs[index]).onBackTop();
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        transaction.show(tabs[index]).commitNow();
        currentTab = index;
        // The chosen tab's label gets the color 0xFF6D4C41 and every other label gets gray.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(i == index ? 0xFF6D4C41 : Color.GRAY);
        }
    }

    /** The purchase offer shown at start: accept opens the purchase screen, close declines. */
    private void showBootPurchase() {
        PurchaseOfferDialog purchaseDialog = new PurchaseOfferDialog(this);
        PurchaseOfferDialog.PurchaseListener accept = new TaggedCallback(0, this);
        purchaseDialog.binding.okBtn.setOnClickListener(v -> accept.onPurchaseConfirmed(purchaseDialog));
        purchaseDialog.binding.closeLayout.setOnClickListener(new CloseClickListener(purchaseDialog, new SwitchCallback(12, this)));
        purchaseDialog.dialog.show();
    }
}
