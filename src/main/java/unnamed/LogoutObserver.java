/*
 * Observes a logout request. Each emitted BaseResp has its msg toasted, the account cleared
 * through accountViewModel, and the activity finished with its task. An error only toasts its
 * message. The loading dialog is dismissed on completion or error, never in onNext, and is never
 * shown here, so showing it is left to whoever creates this observer.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class LogoutObserver implements Observer {
    public final AccountSettingActivity activity;
    public final LoadingDialog loadingDialog;

    public LogoutObserver(AccountSettingActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onComplete() {
        this.loadingDialog.dismiss();
    }

    @Override
    public final void onError(Throwable th) {
        this.loadingDialog.dismiss();
        ToastUtils.show(th.getMessage());
    }

    @Override
    public final void onNext(Object response) {
        ToastUtils.show(((BaseResp) response).getMsg());
        AccountSettingActivity accountSettingActivity = this.activity;
        accountSettingActivity.accountViewModel.logout();
        accountSettingActivity.getActivity().finishAndRemoveTask();
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the request.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
