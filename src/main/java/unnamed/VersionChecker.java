package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jalnezo.comm.widget.global.app.bean.VersionMeta;

import org.minidns.AbstractDnsClient;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.hla.ResolverApi;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Looks up the published version record, a DNS TXT record at version.example holding VersionMeta
 * as JSON (CallbackDispatcher type 5 reads it), and tells whether it is newer than this app. The
 * app setting "version_dns_server" (host:port) names the DNS server to ask; unset, the system's
 * servers answer.
 */
public class VersionChecker {
    public interface VersionCheckCallback {
        void checkNewVersionResult(boolean hasNewVersion, Object versionScenesData);

        void checkNewVersionError(Throwable e);
    }

    @SuppressWarnings("unchecked")
    public void check(VersionCheckCallback callback) {
        ObservableOnSubscribe<VersionMeta> versionRecord = new CallbackDispatcher(5);
        // The DNS lookup runs on the io scheduler and both callbacks run on the main thread. Only
        // a strictly greater versionCode counts as new; an equal one reports false. If
        // appVersionCode throws inside the lambda, RxJava routes the exception to
        // checkNewVersionError.
        Observable.create(versionRecord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(meta -> callback.checkNewVersionResult(meta.getVersionCode() > appVersionCode(), meta),
                        callback::checkNewVersionError);
    }

    /**
     * The resolver that CallbackDispatcher type 5 asks for the version record: MiniDNS's default
     * one, or one that asks the server the setting "version_dns_server" (host:port) names.
     */
    public static ResolverApi resolverApi() throws UnknownHostException {
        String server = AppContextProvider.get().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .getString("version_dns_server", null);
        // When the setting is unset, MiniDNS's default resolver answers.
        if (server == null) {
            return ResolverApi.INSTANCE;
        }
        // The value is split at its last colon, so "ns:5353" gives host "ns" and port 5353. A
        // value with no colon makes substring throw, and a port that is not a number throws
        // NumberFormatException.
        int colon = server.lastIndexOf(':');
        return new ResolverApi(new ServerDnsClient(InetAddress.getByName(server.substring(0, colon)),
                Integer.parseInt(server.substring(colon + 1))));
    }

    /** A DNS client that sends every query to one server. */
    private static final class ServerDnsClient extends AbstractDnsClient {
        private final InetAddress address;
        private final int port;

        ServerDnsClient(InetAddress address, int port) {
            this.address = address;
            this.port = port;
        }

        @Override
        protected DnsQueryResult query(DnsMessage.Builder query) throws IOException {
            // Every query goes to this one address and port.
            return query(query.build(), address, port);
        }

        @Override
        protected DnsMessage.Builder newQuestion(DnsMessage.Builder message) {
            // Recursion desired asks the server to resolve the name fully itself.
            return message.setRecursionDesired(true);
        }
    }

    /** Offers the new version (a VersionMeta): its notes, and its download page on confirm. */
    public static void openUpdate(Context context, Object versionScenesData) {
        new VersionDialog(context, (VersionMeta) versionScenesData, new ClickActionHandler(0, context, versionScenesData)).show();
    }

    private static long appVersionCode() throws PackageManager.NameNotFoundException {
        Context context = AppContextProvider.get();
        // getLongVersionCode needs API 28 or later.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
    }
}
