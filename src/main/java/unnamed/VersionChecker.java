package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import org.minidns.DnsClient;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.record.Record;
import org.minidns.record.TXT;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Looks up the published version record, a DNS TXT record at version.example holding VersionMeta
 * as JSON, and tells whether it is newer than this app. The app setting "version_dns_server"
 * (host:port) names the DNS server to ask; unset, the system's servers answer.
 */
public class VersionChecker {
    public static final String RECORD_NAME = "version.example";

    public interface VersionCheckCallback {
        void checkNewVersionResult(boolean hasNewVersion, Object versionScenesData);

        void checkNewVersionError(Throwable e);
    }

    public void check(VersionCheckCallback callback) {
        Observable.create(VersionChecker::emitVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(meta -> callback.checkNewVersionResult(meta.getVersionCode() > appVersionCode(), meta),
                        callback::checkNewVersionError);
    }

    /**
     * Emits the version record with its detail decoded, or an error when the lookup fails, the
     * record is missing or unreadable (CallbackDispatcher type 5 holds the same job).
     */
    public static void emitVersion(ObservableEmitter<VersionMeta> emitter) throws Exception {
        Question question = new Question(RECORD_NAME, Record.TYPE.TXT);
        String server = AppContextProvider.get().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .getString("version_dns_server", null);
        DnsClient client = new DnsClient();
        DnsQueryResult result;
        if (server == null) {
            result = client.query(question);
        } else {
            int colon = server.lastIndexOf(':');
            result = client.query(question, InetAddress.getByName(server.substring(0, colon)), Integer.parseInt(server.substring(colon + 1)));
        }
        DnsMessage response = result.response;
        Set<TXT> answers = response.getAnswersFor(question);
        if (response.responseCode != DnsMessage.RESPONSE_CODE.NO_ERROR) {
            emitter.onError(new Exception("检查新版本失败，服务异常"));
        } else if (answers == null || answers.isEmpty()) {
            emitter.onError(new Exception("无法获取新版本信息"));
        } else {
            VersionMeta meta = new Gson().fromJson(answers.iterator().next().getText(), VersionMeta.class);
            meta.setDetail(new String(Base64.decode(meta.getDetail(), Base64.DEFAULT), StandardCharsets.UTF_8));
            emitter.onNext(meta);
            emitter.onComplete();
        }
    }

    /** The app's page in the app market. */
    public static void gotoAppMarket(Context context) {
        BrowserLauncher.open(context, "market://details?id=" + context.getPackageName(), null);
    }

    /** Offers the new version (a VersionMeta): its notes, and its download page on confirm. */
    public static void openUpdate(Context context, Object versionScenesData) {
        VersionMeta meta = (VersionMeta) versionScenesData;
        new CommAlertDialog(context, true)
                .setTitle(meta.getVersionName())
                .setMessage(meta.getDetail())
                .setFirstBtn(R.string.update_now, (dialog, v) -> {
                    dialog.dismiss();
                    BrowserLauncher.open(context, meta.getUrl(), null);
                })
                .show();
    }

    private static long appVersionCode() throws PackageManager.NameNotFoundException {
        Context context = AppContextProvider.get();
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
    }
}
