package com.example.raccoon.dialogwidget.app.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.proto.PbData;

import java.util.HashMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AccountHelper;
import unnamed.ApiClient;
import unnamed.CallbackDispatcher;
import unnamed.CountdownDialog;
import unnamed.DismissClickListener;
import unnamed.LoadingDialog;
import unnamed.LoginApi;
import unnamed.LoginLogCallback;
import unnamed.LogoutClickListener;
import unnamed.LogoutObserver;
import unnamed.SmsLoginCallback;
import unnamed.NickUpdateObserver;
import unnamed.SettingActivityHolder;
import unnamed.SwitchCallback;
import unnamed.WechatLoginClickListener;

/**
 * The account screen of a signed-in user: the nickname, binding WeChat, signing in or binding the
 * phone with an SMS code, the sign-in log, signing out and cancelling the account. Each entry hands the request to its handler.
 */
public class AccountSettingActivity extends BaseAppActivity {
    /** The app-scoped account state. */
    public AppViewModel accountViewModel;
    /** The busy dialog of the request running now. */
    public LoadingDialog loadingDialog;
    /** The SMS code dialog. */
    public CountdownDialog countdownDialog;
    /**
     * Shows the nickname of the current account, or nothing when signed out.
     */
    private TextView nickTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        nickTv = findViewById(R.id.nick_tv);
        // Application-scoped, so this screen and the others read and change one shared account
        // state.
        accountViewModel = getApplicationScopeViewModel(AppViewModel.class);
        // Built once and reused: every tap on the SMS entry shows this same dialog.
        countdownDialog = new CountdownDialog(this, new SettingActivityHolder(this));
        // Observed with this activity as owner, so updates stop once it is destroyed.
        accountViewModel.accountInfoData.observe(this, new SwitchCallback(5, this)::onChanged);
        // Without force this reads the account only while none is loaded; an account already held
        // is kept.
        accountViewModel.refresh(false);
        findViewById(R.id.nick_layout).setOnClickListener(v -> showNickDialog());
        findViewById(R.id.wx_bind_tv).setOnClickListener(v -> new CommAlertDialog(this, true)
                .setTitle(R.string.bind_wechat).setMessage(R.string.bind_wechat_tip)
                .setFirstBtn(R.string.bind_wechat, new WechatLoginClickListener(this))
                .setSecondlyBtn(R.string.cancel, new DismissClickListener()).show());
        findViewById(R.id.sms_login_tv).setOnClickListener(v -> countdownDialog.show());
        findViewById(R.id.login_log_tv).setOnClickListener(v -> showLoginLog());
        findViewById(R.id.logout_btn).setOnClickListener(v -> new CommAlertDialog(this, true)
                .setMessage(R.string.logout_tip)
                .setFirstBtn(R.string.logout, new LogoutClickListener(this))
                .setSecondlyBtn(R.string.cancel, new DismissClickListener()).show());
        findViewById(R.id.cancel_account_tv).setOnClickListener(v -> new CommAlertDialog(this, true)
                .setMessage(R.string.cancel_account_tip)
                .setFirstBtn(R.string.cancel_account, (dialog, view) -> {
                    // The confirm dialog closes first, so only the busy dialog of the request
                    // stays on screen.
                    dialog.dismiss();
                    cancelAccount();
                })
                .setSecondlyBtn(R.string.cancel, new DismissClickListener()).show());
    }

    /** Shows the account: its nickname; signed out shows none. */
    public static void onAccountInfo(AccountSettingActivity activity, PbData.AccountInfo accountInfo) {
        // Null (signed out) clears the text rather than leaving the previous nickname.
        activity.nickTv.setText(accountInfo == null ? "" : accountInfo.getStrUserNick());
    }

    /** Loads the account again (after an operation changed it on the server). */
    public void refresh() {
        // Force makes it read again even though an account is already loaded.
        accountViewModel.refresh(true);
    }

    /** Asks for a new nickname and sends it; NickUpdateObserver handles the answer. */
    private void showNickDialog() {
        new CommAlertDialog(this, true).setTitle(R.string.modify_nick).showEditText(true)
                .setFirstBtn(R.string.confirm, (dialog, view) -> {
                    // Surrounding spaces are dropped, so a name of only spaces counts as empty.
                    String nick = dialog.getEditText().getText().toString().trim();
                    // An empty name sends nothing and leaves the dialog open for another try.
                    if (nick.isEmpty()) {
                        return;
                    }
                    dialog.dismiss();
                    HashMap<String, String> params = new HashMap<>(1);
                    params.put("nick", nick);
                    // The request runs on the io thread; the answer comes back on the main thread,
                    // where the observer may touch views.
                    ApiClient.service.updateNick(params).subscribeOn(Schedulers.io())
                            .map(new CallbackDispatcher(1))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new NickUpdateObserver(this, nick));
                })
                .setSecondlyBtn(R.string.cancel, new DismissClickListener()).show();
    }

    /** Asks the server to send a code to phone; the dialog shows the answer and counts down. */
    public void sendSmsCode(CountdownDialog dialog, String phone) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("phone", phone);
        ApiClient.service.sendSmsCode(params).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                // Only code 0 counts as sent; the server's message is passed on either way.
                new SwitchCallback(0, dialog).onVerifyResult(response.body().getCode() == 0, response.body().getMsg());
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                // A failed call counts as not sent and shows the error's own message.
                new SwitchCallback(0, dialog).onVerifyResult(false, t.getLocalizedMessage());
            }
        });
    }

    /** Signs in, or binds the phone when signed in, with its code; SmsLoginCallback handles the answer. */
    public void smsLogin(CountdownDialog dialog, String phone, String code) {
        // Each request gets its own busy dialog; the field always holds the latest one.
        loadingDialog = new LoadingDialog(this, null);
        AccountHelper.login(this, LoginApi.INSTANCE.smsLogin(phone, code),
                new SmsLoginCallback(new SettingActivityHolder(this), loadingDialog, dialog));
    }

    /** Loads the sign-in log; LoginLogCallback shows it. */
    private void showLoginLog() {
        loadingDialog = new LoadingDialog(this, null);
        // Shown before the call starts, so it is up for the whole wait; LoginLogCallback gets it
        // to close.
        loadingDialog.show();
        ApiClient.service.loginLog().enqueue(new LoginLogCallback(this, loadingDialog));
    }

    /** Cancels the account on the server; LogoutObserver signs out here when it is done. */
    private void cancelAccount() {
        loadingDialog = new LoadingDialog(this, null);
        loadingDialog.show();
        // Same threading as the nickname update: io thread for the call, main thread for
        // LogoutObserver.
        ApiClient.service.cancelAccount().subscribeOn(Schedulers.io())
                .map(new CallbackDispatcher(0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoutObserver(this, loadingDialog));
    }
}
