/*
 * Runs the version check against a UDP DNS server on the loopback address; its port is written
 * into the app settings before each test. answerOnce() serves one query on a background thread: it
 * echoes the question with a chosen response code and, optionally, one TXT record holding the
 * version JSON. One test drives the check from the profile tab and expects the update dialog to
 * show the version name and the Base64-decoded notes. The other subscribes CallbackDispatcher(5)
 * directly and expects a server failure to arrive as an error message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.jalnezo.comm.widget.sdk.Fresh;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.record.Record;
import org.minidns.record.TXT;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

/** The version check (CallbackDispatcher type 5) against a local DNS server of the version record. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    private Application app;
    private DatagramSocket server;

    @Before
    public void setUp() throws Exception {
        Fresh.app();
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; the settings entry below passes it to the app.
        server = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // commit() writes synchronously, so the address is in place before a test starts a check.
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putString("version_dns_server", "127.0.0.1:" + server.getLocalPort()).commit();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Answers one query with the response code and, if text is given, one TXT record of it. */
    private void answerOnce(DnsMessage.RESPONSE_CODE code, String text) {
        // The answer runs on its own thread because receive() blocks until the app sends its
        // query.
        new Thread(() -> {
            try {
                DatagramPacket packet = new DatagramPacket(new byte[1500], 1500);
                server.receive(packet);
                // Only getLength() bytes are parsed, not the rest of the 1500-byte buffer.
                DnsMessage query = new DnsMessage(Arrays.copyOf(packet.getData(), packet.getLength()));
                // Building from the query keeps its ID and question, which a client matches
                // against its answer; the QR flag marks the message as a response.
                DnsMessage.Builder answer = query.asBuilder().setQrFlag(true).setResponseCode(code);
                if (text != null) {
                    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                    // A TXT character-string is one length byte followed by the bytes, so the text
                    // must be at most 255 UTF-8 bytes. For a 10-byte text the blob is 11 bytes
                    // with blob[0] = 10; the JSON sent below is about 107 bytes.
                    byte[] blob = new byte[bytes.length + 1];
                    blob[0] = (byte) bytes.length;
                    System.arraycopy(bytes, 0, blob, 1, bytes.length);
                    answer.addAnswer(new Record<>(query.getQuestion().name, Record.TYPE.TXT, Record.CLASS.IN, 0, new TXT(blob), false));
                }
                byte[] out = answer.build().toArray();
                server.send(new DatagramPacket(out, out.length, packet.getSocketAddress()));
            } catch (Exception ignored) {
                // the socket closed at the end of the test
            }
        }).start();
    }

    @Test
    public void meCheckUpdateOffersNewerVersionWithDecodedNotes() throws Exception {
        // NO_WRAP keeps the Base64 on one line, so no newline lands inside the JSON string.
        String detail = Base64.encodeToString("修复若干问题".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        answerOnce(DnsMessage.RESPONSE_CODE.NO_ERROR,
                "{versionCode:9999,versionName:'9.9',detail:'" + detail + "',url:'https://example.org/dl',extra:1}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dialogs recorded during activity startup are cleared, so the loop below only finds one
        // shown after the tap.
        ShadowDialog.reset();
        activity.findViewById(R.id.tab_profile).performClick();
        View root = activity.getSupportFragmentManager().findFragmentByTag("tab3").requireView();
        root.findViewById(R.id.check_update_layout).performClick();
        Dialog dialog = null;
        // Polls up to 100 times at 50 ms each, about five seconds. The sleep lets the background
        // lookup finish, and idling the main looper lets its posted result show the dialog. If
        // none appears, dialog stays null and the next line fails.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertEquals("9.9", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.msg_tv)).getText().toString());
    }

    @Test
    public void serverFailureIsReportedAsServiceError() {
        answerOnce(DnsMessage.RESPONSE_CODE.SERVER_FAIL, null);
        TestObserver<Object> observer = Observable.create(new CallbackDispatcher(5)).test();
        observer.awaitDone(5, java.util.concurrent.TimeUnit.SECONDS);
        // The test expects a SERVER_FAIL answer to end the stream with this exact message.
        observer.assertError(e -> e.getMessage().equals("检查新版本失败，服务异常"));
    }
}
