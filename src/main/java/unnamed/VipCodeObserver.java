/*
 * Reacts to the VIP-code activation stream. The message of each response is toasted and the
 * account refreshed, and the loading dialog closes whether the stream ends normally or with an
 * error.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** The answer to a VIP code activation: its message, and the account read again on success. */
public final class VipCodeObserver implements Observer<BaseResp> {
    private final PurchaseActivity activity;
    private final LoadingDialog loadingDialog;

    public VipCodeObserver(PurchaseActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResp resp) {
        ToastUtils.show(resp.getMsg());
        activity.accountViewModel.refresh(true);
    }

    @Override
    public void onError(Throwable e) {
        // Dismissal happens in both terminal callbacks. onNext leaves the dialog up until one of
        // them runs.
        loadingDialog.dismiss();
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onComplete() {
        loadingDialog.dismiss();
    }
}
