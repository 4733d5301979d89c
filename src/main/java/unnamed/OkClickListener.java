package unnamed;

import android.view.View;

/** The accept button of a purchase offer: closes the offer and starts the purchase. */
public final class OkClickListener implements View.OnClickListener {
    private final PurchaseResult purchaseResult;
    private final PurchaseHelper purchaseHelper;

    public OkClickListener(PurchaseResult purchaseResult, PurchaseHelper purchaseHelper) {
        this.purchaseResult = purchaseResult;
        this.purchaseHelper = purchaseHelper;
    }

    @Override
    public void onClick(View v) {
        purchaseResult.dialog.dismiss();
        purchaseHelper.start();
    }
}
