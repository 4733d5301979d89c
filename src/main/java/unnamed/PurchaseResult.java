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
public final class PurchaseResult {

    /** The prompt was declined (closed). */
    public interface Callback {
        void onBootPurchaseChecked(PurchaseResult result);
    }

    /** The prompt was accepted. */
    public interface PurchaseListener {
        void onPurchaseConfirmed(PurchaseResult result);
    }

    public final DialogBootUserPurchaseBinding binding;
    public final Dialog dialog;

    public PurchaseResult(Context context) {
        binding = DialogBootUserPurchaseBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
    }
}
