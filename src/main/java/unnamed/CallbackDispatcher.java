/*
 * Implements several callback interfaces in one class whose type code, set at construction, picks
 * the branch each method takes, so one instance per code can be handed to RxJava, dialog,
 * permission or widget APIs. apply keeps only successful BaseResp bodies, onClick routes dialog
 * buttons to screen handlers or a plain dismiss, and onForwardToSettings picks a settings prompt.
 * With code 5, subscribe reads version metadata from DNS and emits at most one VersionMeta. The
 * type field is the only state and nothing changes it, so call order does not matter.
 */
package unnamed;

import java.util.function.BiConsumer;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;
import java.util.List;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.permissionx.guolindev.request.ForwardScope;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.HandleException;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetCallback;
import com.jalnezo.widget.chat.feature.ChatNickUpdateFeature;
import com.jalnezo.widget.check.in.activity.CheckInPickActivity;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.jalnezo.widget.clock.feature.ClockTextFormatFeature;
import com.jalnezo.widget.express.feature.ExpressNumFeature;
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature;
import com.jalnezo.widget.picture.feature.NewImageFeature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsname.DnsName;
import org.minidns.hla.ResolverApi;
import org.minidns.hla.ResolverResult;
import org.minidns.record.TXT;

import retrofit2.Response;

public final class CallbackDispatcher implements Function, ItemValueGetter, DialogWrapper.OnActionListener, ObservableOnSubscribe, ForwardToSettingsCallback, BiConsumer, CommAlertDialog.ClickListener {
    /**
     * A code means different things per method: 7 reaches
     * HomeFragment.InitDialogButtons.onCloseClick in onClick but AbsVBFeature.showForwardDialog in
     * onForwardToSettings, while accept and onAction ignore the code.
     */
    public final int type;

    public CallbackDispatcher(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object value) throws IOException {
        // Code 0 unwraps a BaseResp: HTTP 200 with a body whose code is 0 returns the body; 200
        // with code 3 throws a RuntimeException carrying the server msg; any other status, or a
        // null body, throws HandleException. Every other code goes to
        // ChatNickUpdateFeature.parseResponse.
        if (this.type == 0) {
            Response response = (Response) value;
            if (response.code() == 200) {
                Object body = response.body();
                if (body != null) {
                    BaseResp baseResp = (BaseResp) body;
                    if (baseResp.getCode() != 0) {
                        throw new RuntimeException(baseResp.getMsg());
                    }
                    return baseResp;
                }
            }
            // For a 200 with a null body, Retrofit's errorBody is null, so HandleException
            // receives null in that case.
            throw new HandleException(response.errorBody());
        }
        return ChatNickUpdateFeature.parseResponse((Response) value);
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        // Codes 0, 1, 10, 11, 13, 14 and 17 to 23 only dismiss; the rest call a screen's static
        // handler with the clicked view cast to TextView, so those codes fit only TextView
        // buttons.
        int typeCode = this.type;
        if (typeCode == 0) {
            commAlertDialog.dismiss();
        } else if (typeCode == 1) {
            commAlertDialog.dismiss();
        } else if (typeCode == 2) {
            DiscoverFragment.onDialogClick(commAlertDialog, (TextView) view);
        } else if (typeCode == 3) {
            MainFavoriteFragment.dismissAlertDialog(commAlertDialog, (TextView) view);
        } else if (typeCode == 4) {
            HomeFragment.onDialogClick(commAlertDialog, (TextView) view);
        } else if (typeCode == 5) {
            HomeFragment.InitDialogButtons.onConfirmClick(commAlertDialog, (TextView) view);
        } else if (typeCode == 6) {
            HomeFragment.InitDialogButtons.onCancelClick(commAlertDialog, (TextView) view);
        } else if (typeCode == 7) {
            HomeFragment.InitDialogButtons.onCloseClick(commAlertDialog, (TextView) view);
        } else if (typeCode == 8) {
            MainProfileFragment.closeAlertDialog(commAlertDialog, (TextView) view);
        } else if (typeCode == 9) {
            MainProfileFragment.dismissAlertDialog(commAlertDialog, (TextView) view);
        } else if (typeCode == 10) {
            commAlertDialog.dismiss();
        } else if (typeCode == 11) {
            commAlertDialog.dismiss();
        } else if (typeCode == 12) {
            SearchActivity.AdapterListener.onDialogClick(commAlertDialog, (TextView) view);
        } else if (typeCode == 13) {
            commAlertDialog.dismiss();
        } else if (typeCode == 14) {
            commAlertDialog.dismiss();
        } else if (typeCode == 15) {
            TestActivity.onDialogClick(commAlertDialog, (TextView) view);
        } else if (typeCode == 16) {
            AddWgtStepVivoDialog.onDialogClick(commAlertDialog, (TextView) view);
        } else if (typeCode == 17) {
            commAlertDialog.dismiss();
        } else if (typeCode == 18) {
            commAlertDialog.dismiss();
        } else if (typeCode == 19) {
            commAlertDialog.dismiss();
        } else if (typeCode == 20) {
            commAlertDialog.dismiss();
        } else if (typeCode == 21) {
            commAlertDialog.dismiss();
        } else if (typeCode == 22) {
            commAlertDialog.dismiss();
        } else if (typeCode == 23) {
            commAlertDialog.dismiss();
        } else if (typeCode == 24) {
            CheckInPickActivity.onConfirmClick(commAlertDialog, (TextView) view);
        } else if (typeCode == 25) {
            CheckInPickActivity.onCancelClick(commAlertDialog, (TextView) view);
        } else if (typeCode == 26) {
            CheckInDetailFragment.SettingsFragment.onDialogClick(commAlertDialog, (TextView) view);
        } else if (typeCode == 27) {
            ClockTextFormatFeature.onDialogClick(commAlertDialog, (TextView) view);
        } else if (typeCode == 28) {
            ExpressNumFeature.onDialogClick(commAlertDialog, (TextView) view);
        } else {
            KaoGongTip1Feature.onDialogClick(commAlertDialog, (TextView) view);
        }
    }

    @Override
    public void onAction(DialogWrapper dialogWrapper) {
        // Ignores type, so every instance just dismisses the dialog held by the wrapper.
        dialogWrapper.dialog.dismiss();
    }

    @Override
    public void onForwardToSettings(ForwardScope forwardScope, List deniedList) {
        // Code 7 forwards to AbsVBFeature, 8 builds the prompt inline with a Bluetooth-device
        // permission text and go-open and refuse labels, 10 uses the folder variant, and any other
        // code uses the single-image variant; for example, code 0 reaches showSingleForwardDialog.
        int typeCode = this.type;
        if (typeCode == 7) {
            AbsVBFeature.showForwardDialog(forwardScope, deniedList);
        } else if (typeCode != 8) {
            if (typeCode != 10) {
                NewImageFeature.showSingleForwardDialog(forwardScope, deniedList);
            } else {
                NewImageFeature.showFolderForwardDialog(forwardScope, deniedList);
            }
        } else {
            forwardScope.showForwardToSettingsDialog(deniedList, "访问其他蓝牙设备权限", "去打开", "拒绝");
        }
    }

    @Override
    public void accept(Object key, Object value) {
        // Ignores type; the casts let it serve Map.forEach over a String-to-WidgetCallback map,
        // passing each entry to AppWidgetCenter.notifyCallback.
        AppWidgetCenter.notifyCallback((String) key, (WidgetCallback) value);
    }

    @Override
    public Object getItemValue(DataItem dataItem) {
        // Codes 0, 1 and 2 read name, label and description from a FieldItem, so the item must be
        // one; any other code uses getValue, which any DataItem has.
        int typeCode = this.type;
        if (typeCode == 0) {
            return ((FieldItem) dataItem).getName();
        }
        // Trace: code 1 fails the outer test and returns getLabel; code 2 passes it, fails the
        // inner one and returns getDescription; code 5 passes both and returns getValue.
        return typeCode != 1 ? typeCode != 2 ? dataItem.getValue() : ((FieldItem) dataItem).getDescription() : ((FieldItem) dataItem).getLabel();
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws IOException {
        DnsMessage.RESPONSE_CODE responseCode;
        Set answers;
        // Any code other than 5 lets AppViewModel.emit drive the emitter and returns, so no
        // terminal event is sent from here.
        if (this.type != 5) {
            AppViewModel.emit(emitter);
            return;
        }
        // The version metadata is published as JSON in a DNS TXT record
        try {
            ResolverApi resolver = VersionChecker.resolverApi();
            DnsName name = DnsName.from("version.example");
            // A null result throws NullResultException, so it lands in the catch below and only
            // completes the stream.
            ResolverResult<TXT> result = resolver.resolve(name, TXT.class);
            responseCode = result.getResponseCode();
            answers = result.getAnswersOrEmptySet();
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.error(th.getMessage());
            emitter.onComplete();
            return;
        }
        // A DNS response code other than NO_ERROR ends with a service-failure error; the
        // onComplete at the end is then dropped, since RxJava's emitter ignores calls after a
        // terminal event.
        if (responseCode != DnsMessage.RESPONSE_CODE.NO_ERROR) {
            emitter.onError(new Exception("检查新版本失败，服务异常"));
        } else if (answers.isEmpty()) {
            emitter.onError(new Exception("无法获取新版本信息"));
        } else {
            // Only the first record the answer set yields is read; with several TXT records, which
            // one that is depends on the set's iteration order.
            TXT txt = (TXT) answers.iterator().next();
            String text = txt.getText();
            Object parsed = null;
            // A parse failure is only printed and leaves parsed null, so the null check below
            // reports it as a data-parse error.
            try {
                JsonParser jsonParser = new JsonParser();
                jsonParser.lenient = true;
                jsonParser.ignoreUnknownKeys = true;
                jsonParser.failOnNull = false;
                parsed = jsonParser.build().fromJson(VersionMeta.class, text);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VersionMeta versionMeta = (VersionMeta) parsed;
            if (versionMeta == null) {
                emitter.onError(new Exception("新版本数据解析异常"));
            } else {
                try {
                    // The detail holds Base64 of UTF-8 text and is replaced in place, so aGk=
                    // becomes hi. If decoding fails, the raw detail is kept and the item is still
                    // emitted.
                    String detail = new String(Base64Util.decode(versionMeta.getDetail()), StandardCharsets.UTF_8);
                    versionMeta.setDetail(detail);
                } catch (Exception e) {
                    LogUtils.error(e.getMessage());
                }
                emitter.onNext(versionMeta);
            }
        }
        emitter.onComplete();
    }
}
