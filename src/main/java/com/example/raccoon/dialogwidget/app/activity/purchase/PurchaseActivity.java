package com.example.raccoon.dialogwidget.app.activity.purchase;

import android.os.Bundle;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import unnamed.DialogClickAction;
import unnamed.DismissClickListener;
import unnamed.SwitchCallback;

/**
 * The VIP screen: the account's VIP state and the VIP code entry.
 */
public class PurchaseActivity extends BaseAppActivity {
    /** The app-scoped account state. */
    public AppViewModel accountViewModel;
    private TextView vipStateTv;
    /** The goods on offer as the server last sent them. */
    public GoodsListRespBody.DataDTO goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        vipStateTv = findViewById(R.id.vip_state_tv);
        accountViewModel = getApplicationScopeViewModel(AppViewModel.class);
        // Observing comes before refresh so the refreshed account reaches this screen. The current
        // value arrives at once.
        accountViewModel.accountInfoData.observe(this, new SwitchCallback(4, this)::onChanged);
        accountViewModel.refresh(false);
        findViewById(R.id.vip_code_tv).setOnClickListener(v -> showVipCodeDialog());
    }

    /** Asks for a VIP code; DialogClickAction(1) sends it, VipCodeObserver shows the answer. */
    private void showVipCodeDialog() {
        CommAlertDialog codeDialog = new CommAlertDialog(this, true).setTitle(R.string.vip_code).showEditText(true);
        // The second button only closes the dialog.
        codeDialog.setFirstBtn(R.string.confirm, new DialogClickAction(1, this, codeDialog))
                .setSecondlyBtn(R.string.cancel, new DismissClickListener()).show();
    }

    /** Takes the goods on offer the server sent. */
    public static void showGoods(PurchaseActivity activity, GoodsListRespBody.DataDTO goods) {
        activity.goods = goods;
    }

    /** Shows whether the account is VIP, as the native module says. */
    public static void onAccountInfo(PurchaseActivity activity, PbData.AccountInfo accountInfo) {
        // Null account info shows inactive. Otherwise the state comes from RaccoonComm.isVip, not
        // from accountInfo's fields.
        activity.vipStateTv.setText(accountInfo != null && RaccoonComm.isVip() ? R.string.vip_active : R.string.vip_inactive);
    }
}
