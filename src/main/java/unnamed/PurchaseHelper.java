package unnamed;

import android.content.Context;

/** Starts a purchase: the VIP plans screen. */
public final class PurchaseHelper {
    private final Context context;

    public PurchaseHelper(Context context) {
        this.context = context;
    }

    public void start() {
        // This opens the plans screen on every call; nothing here checks earlier purchases.
        context.startActivity(PurchaseNavigator.createPurchaseIntent(context));
    }
}
