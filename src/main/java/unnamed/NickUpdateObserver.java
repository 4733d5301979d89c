/*
 * Observes a nickname update request. onSubscribe creates and shows a new LoadingDialog stored on
 * the activity, and onComplete and onError dismiss that same field, so onSubscribe must run first
 * for them to find it. On a response, the server msg is toasted, the new nick is written to
 * RaccoonComm, the stored account bytes are read back and parsed into PbData.AccountInfo, and the
 * result is posted to the view model's accountInfoData before the countdown dialog closes.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class NickUpdateObserver implements Observer {
    public final AccountSettingActivity activity;
    /**
     * The nick sent in the request, kept so it can be written locally once the server accepts it.
     */
    public final String nick;

    public NickUpdateObserver(AccountSettingActivity activity, String nick) {
        this.nick = nick;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.show(e.getMessage());
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public final void onNext(Object response) {
        ToastUtils.show(((BaseResp) response).getMsg());
        AccountSettingActivity accountSettingActivity = this.activity;
        AppViewModel accountViewModel = accountSettingActivity.accountViewModel;
        // Runs before getAccount, so the bytes read next come after the update.
        RaccoonComm.updateNick(this.nick);
        byte[] account = RaccoonComm.getAccount();
        PbData.AccountInfo accountInfo = null;
        // Null bytes or a parse failure leave accountInfo null, and that null is still posted to
        // accountInfoData.
        if (account != null) {
            try {
                accountInfo = PbData.AccountInfo.parseFrom(account);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        accountViewModel.accountInfoData.setValue(accountInfo);
        accountSettingActivity.countdownDialog.dismiss();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        AccountSettingActivity accountSettingActivity = this.activity;
        // Each subscription replaces the activity's loadingDialog with a new instance.
        accountSettingActivity.loadingDialog = new LoadingDialog(accountSettingActivity.getContext(), null);
        accountSettingActivity.loadingDialog.show();
    }
}
