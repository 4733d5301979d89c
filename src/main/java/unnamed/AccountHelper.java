package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Signing in: runs a sign-in request and hands the account to the caller, who saves it. */
public final class AccountHelper {

    /** The steps of a sign-in, on the main thread. */
    public interface LoginCallback {
        /**
         * Called on the caller's thread before the request starts.
         */
        void onStart();

        /** th null: signed in, msg is the server's message; else th says why not. */
        void onResult(Throwable th, String msg, PbData.AccountInfo accountInfo);
    }

    private AccountHelper() {
    }

    /**
     * Runs request off the main thread and reports its account to callback. The answer is checked
     * by the login branch of SwitchCallback (kind 1, Context): only code 0 signs in.
     */
    @SuppressWarnings("unchecked")
    public static void login(Context context, Observable<LoginResult> request, LoginCallback callback) {
        // This runs synchronously, before any result can arrive.
        callback.onStart();
        // Throws for any answer whose code is not 0, which ends the chain in the error branch.
        Function<LoginResult, LoginResp> checkLogin = new SwitchCallback(1, context);
        @SuppressWarnings("unchecked")
        Observable<LoginResp> signedIn = request.subscribeOn(Schedulers.io())
                .map(checkLogin)
                .map(new ActionDispatcher(1, context));
        // observeOn moves both callbacks to the main thread. Errors from the request or either
        // map, including a refused code, reach onResult with th set and null message and account.
        signedIn.observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> callback.onResult(null, resp.getMsg(), accountInfo(resp.getData())),
                        th -> callback.onResult(th, null, null));
    }

    /** The account of a sign-in answer as the native module keeps it. */
    static PbData.AccountInfo accountInfo(LoginResp.DataDTO data) {
        // Missing texts become "", because protobuf builders throw on null strings.
        return PbData.AccountInfo.newBuilder()
                .setStrUserNick(Objects.toString(data.getNick(), ""))
                .setStrWxHeadImgUrl(Objects.toString(data.getWxHeadImgUrl(), ""))
                .setStrHuaweiHeadImgUrl(Objects.toString(data.getHuaweiHeadImgUrl(), ""))
                .setStrGoogleHeadImgUrl(Objects.toString(data.getGoogleHeadImgUrl(), ""))
                .setInt64VipExpiryDate(data.getVipExpiryDate())
                .setInt64RegisterDate(data.getRegisterDate())
                .build();
    }

    /** Stores the signed-in account in the native module and shows it to every screen. */
    public static void saveAccount(PbData.AccountInfo accountInfo, AppViewModel viewModel) {
        // The native module gets the account before the view model and the widgets are told.
        RaccoonComm.setAccount(accountInfo.toByteArray());
        viewModel.accountInfoData.setValue(accountInfo);
        // widgets that depend on the account redraw
        AppWidgetCenter.get().postEvent("ACTION_LOGIN", new Bundle());
    }
}
