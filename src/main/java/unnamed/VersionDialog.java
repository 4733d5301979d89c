package unnamed;

import android.content.Context;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** Offers a new version: its name and notes; "update now" closes it and hands it to the callback. */
public class VersionDialog {
    /** Told when the user takes the new version. */
    public interface Callback {
        void onConfirm(VersionDialog dialog);
    }

    private final CommAlertDialog dialog;

    public VersionDialog(Context context, VersionMeta meta, Callback callback) {
        dialog = new CommAlertDialog(context, true)
                .setTitle(meta.getVersionName())
                .setMessage(meta.getDetail())
                .setFirstBtn(R.string.update_now, (d, v) -> {
                    // The dialog closes before the callback runs. The callback receives this
                    // VersionDialog, not d.
                    d.dismiss();
                    callback.onConfirm(this);
                });
    }

    public void show() {
        dialog.show();
    }
}
