package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * Closes the dialog and does nothing else.
 */
public final class CloseClickListener implements CommAlertDialog.ClickListener, View.OnClickListener {
    private final PurchaseOfferDialog offerDialog;
    private final PurchaseOfferDialog.Callback declineCallback;

    /** A dialog button (the CommAlertDialog form). */
    public CloseClickListener() {
        this(null, null);
    }

    /**
     * The close area of a purchase offer: the offer is declined through declineCallback, or with
     * none only closed.
     */
    public CloseClickListener(PurchaseOfferDialog offerDialog, PurchaseOfferDialog.Callback declineCallback) {
        this.offerDialog = offerDialog;
        this.declineCallback = declineCallback;
    }

    @Override
    public void onClick(View view) {
        if (declineCallback != null) {
            declineCallback.onBootPurchaseChecked(offerDialog);
        } else {
            offerDialog.dialog.dismiss();
        }
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        commAlertDialog.dismiss();
    }
}
