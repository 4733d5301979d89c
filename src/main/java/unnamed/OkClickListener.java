package unnamed;

import android.view.View;

/** The accept button of a purchase offer: closes the offer and starts the purchase. */
public final class OkClickListener implements View.OnClickListener {
    private final PurchaseOfferDialog offerDialog;
    private final PurchaseHelper purchaseHelper;

    public OkClickListener(PurchaseOfferDialog offerDialog, PurchaseHelper purchaseHelper) {
        this.offerDialog = offerDialog;
        this.purchaseHelper = purchaseHelper;
    }

    @Override
    public void onClick(View v) {
        // The offer is not cancelable, so this dismiss is what closes it. It runs before the
        // purchase screen opens.
        offerDialog.dialog.dismiss();
        purchaseHelper.start();
    }
}
