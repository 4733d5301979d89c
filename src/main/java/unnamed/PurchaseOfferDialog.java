package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.jalnezo.comm.widget.global.databinding.DialogBootUserPurchaseBinding;

/**
 * The purchase offer dialog: a tip, the accept button and the close area. Its owner wires the
 * buttons and shows it.
 */
public final class PurchaseOfferDialog {

    /** The prompt was declined (closed). */
    public interface Callback {
        void onBootPurchaseChecked(PurchaseOfferDialog dialog);
    }

    /** The prompt was accepted. */
    public interface PurchaseListener {
        void onPurchaseConfirmed(PurchaseOfferDialog dialog);
    }

    public final DialogBootUserPurchaseBinding binding;
    public final Dialog dialog;

    public PurchaseOfferDialog(Context context) {
        binding = DialogBootUserPurchaseBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // The back key and touches outside cannot close it; only the buttons the owner wires do.
        dialog.setCancelable(false);
    }
}
