package unnamed;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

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

/**
 * Fetches the login history and shows it in an alert dialog.
 */
public final class LoginLogCallback implements Callback<LoginLogResp> {
    public final AccountSettingActivity activity;
    public final LoadingDialog loadingDialog;

    public LoginLogCallback(AccountSettingActivity accountSettingActivity, LoadingDialog loadingDialog) {
        this.activity = accountSettingActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onFailure(Call<LoginLogResp> call, Throwable th) {
        this.loadingDialog.dismiss();
        ToastUtils.show(th.getLocalizedMessage());
    }

    @Override
    public final void onResponse(Call<LoginLogResp> call, Response<LoginLogResp> response) {
        this.loadingDialog.dismiss();
        // A non-2xx status or empty body shows the HTTP message; a body with nonzero code shows
        // the server message.
        if (response.isSuccessful() && response.body() != null) {
            LoginLogResp loginLogResp = response.body();
            if (loginLogResp.getCode().intValue() == 0) {
                int i = AccountSettingActivity.REQUEST_CODE;
                BaseActivity baseActivity = this.activity;
                ActivitySettingChildLoginLogBinding inflate = ActivitySettingChildLoginLogBinding.inflate(LayoutInflater.from(baseActivity.getContext()));
                // Each entry adds one row; an empty list still opens a dialog with no rows.
                Iterator<LoginLogResp.DataDTO> it = loginLogResp.getData().iterator();
                while (it.hasNext()) {
                    LoginLogResp.DataDTO next = it.next();
                    ItemSettingChildLoginLogBinding inflate2 = ItemSettingChildLoginLogBinding.inflate(LayoutInflater.from(baseActivity.getContext()));
                    inflate.contentLayout.addView(inflate2.getRoot());
                    TextView textView = inflate2.deviceTv;
                    String device = next.getDevice();
                    if (device == null) {
                        device = "未知设备";
                    }
                    textView.setText(device);
                    // Flag 17 combines show-time and show-date, so each row shows date and time.
                    inflate2.timeTv.setText(DateUtils.formatDateTime(baseActivity, next.getTime().longValue(), 17));
                    String type = next.getType();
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
                    switch (c) {
                        case 0:
                            inflate2.typeTv.setText("通过微信授权登录");
                            break;
                        case 1:
                            inflate2.typeTv.setText("通过谷歌授权登录");
                            break;
                        case 2:
                            inflate2.typeTv.setText("通过苹果授权登录");
                            break;
                        case 4:
                            inflate2.typeTv.setText("通过华为授权登录");
                            break;
                        default:
                            inflate2.typeTv.setText("通过手机号登录");
                            break;
                    }
                }
                CommAlertDialog commAlertDialog = new CommAlertDialog(baseActivity.getContext(), false);
                commAlertDialog.setContentView(inflate.getRoot());
                commAlertDialog.setFirstBtnText(R.string.close).setFirstBtnOnClickEvent(new DismissClickListener()).show();
                return;
            }
            ToastUtils.show(loginLogResp.getMsg());
            return;
        }
        ToastUtils.show(response.message());
    }
}
