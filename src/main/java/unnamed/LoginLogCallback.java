/*
 * Handles the Retrofit reply to a login-log request. The loading dialog is dismissed on every
 * outcome first. A successful response with business code 0 then fills one inflated row per entry,
 * showing device, date and time and login method, and shows them in a CommAlertDialog with a close
 * button. Any other outcome shows a toast: the server msg, the HTTP status message, or the
 * failure's message.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.LayoutInflater;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidget.databinding.ActivitySettingChildLoginLogBinding;
import com.example.raccoon.dialogwidget.databinding.ItemSettingChildLoginLogBinding;
import com.jalnezo.comm.widget.global.app.bean.LoginLogResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.activity.BaseActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginLogCallback implements Callback<LoginLogResp> {
    public final AccountSettingActivity activity;
    /**
     * Shown elsewhere; both callback methods dismiss it here.
     */
    public final LoadingDialog loadingDialog;

    public LoginLogCallback(AccountSettingActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onFailure(Call<LoginLogResp> call, Throwable th) {
        this.loadingDialog.dismiss();
        // A call that gets no HTTP response at all shows the throwable's localized message.
        ToastUtils.show(th.getLocalizedMessage());
    }

    @Override
    public final void onResponse(Call<LoginLogResp> call, Response<LoginLogResp> response) {
        this.loadingDialog.dismiss();
        // A non-2xx status or an empty body skips to the toast of the HTTP status message at the
        // end.
        if (response.isSuccessful() && response.body() != null) {
            LoginLogResp loginLogResp = response.body();
            if (loginLogResp.getCode().intValue() == 0) {
                BaseActivity baseActivity = this.activity;
                // One container per response, with each entry inflating its own row into
                // contentLayout, so an empty data list gives a dialog with only the close button.
                ActivitySettingChildLoginLogBinding binding = ActivitySettingChildLoginLogBinding.inflate(LayoutInflater.from(baseActivity.getContext()));
                Iterator<LoginLogResp.DataDTO> it = loginLogResp.getData().iterator();
                while (it.hasNext()) {
                    LoginLogResp.DataDTO entry = it.next();
                    ItemSettingChildLoginLogBinding itemBinding = ItemSettingChildLoginLogBinding.inflate(LayoutInflater.from(baseActivity.getContext()));
                    binding.contentLayout.addView(itemBinding.getRoot());
                    String device = entry.getDevice();
                    if (device == null) {
                        device = "未知设备";
                    }
                    itemBinding.deviceTv.setText(device);
                    // Entry time is epoch milliseconds, formatted with both date and time.
                    itemBinding.timeTv.setText(DateUtils.formatDateTime(baseActivity, entry.getTime().longValue(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
                    String type = entry.getType();
                    // Null becomes empty because switching on a null String throws
                    // NullPointerException; the empty string then matches no case.
                    if (type == null) {
                        type = "";
                    }
                    // 65535 is the unmatched marker; any type not listed or missing, including
                    // case 3 which is never set, shows phone login.
                    char c = 65535;
                    switch (type) {
                        case "wx":
                            c = 0;
                            break;
                        case "google":
                            c = 1;
                            break;
                        case "apple":
                            c = 2;
                            break;
                        case "huawei":
                            c = 4;
                            break;
                    }
                    // For example, "wx" gives 0 and the first label, while "" keeps the unmatched
                    // marker and reaches default.
                    switch (c) {
                        case 0:
                            itemBinding.typeTv.setText("通过微信授权登录");
                            break;
                        case 1:
                            itemBinding.typeTv.setText("通过谷歌授权登录");
                            break;
                        case 2:
                            itemBinding.typeTv.setText("通过苹果授权登录");
                            break;
                        case 4:
                            itemBinding.typeTv.setText("通过华为授权登录");
                            break;
                        default:
                            itemBinding.typeTv.setText("通过手机号登录");
                            break;
                    }
                }
                CommAlertDialog commAlertDialog = new CommAlertDialog(baseActivity.getContext(), false);
                commAlertDialog.setContentView(binding.getRoot());
                // The close button uses DismissClickListener; return skips the error toasts below.
                commAlertDialog.setFirstBtnText(R.string.close).setFirstBtnOnClickEvent(new DismissClickListener()).show();
                return;
            }
            // A nonzero business code shows the server's msg instead of the dialog.
            ToastUtils.show(loginLogResp.getMsg());
            return;
        }
        ToastUtils.show(response.message());
    }
}
