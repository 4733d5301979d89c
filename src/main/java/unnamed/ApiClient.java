package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp;
import com.jalnezo.comm.widget.global.app.bean.LoginLogResp;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's API server through Retrofit. Its address is the system property "raccoon.api.url"
 * (tests and the start command point it at a local server), else the placeholder host.
 */
public final class ApiClient {
    /**
     * Read once when the class loads, so setting the property later has no effect. Retrofit
     * rejects a base address that does not end in "/".
     */
    public static final String BASE_URL = System.getProperty("raccoon.api.url", "https://api.example/");

    /**
     * Callbacks of enqueued Calls are posted to the main thread, each through a new Handler. The
     * Rx adapter lets the Observable methods run on the subscribing thread.
     */
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();

    /** Plain downloads (the account's head picture). */
    public static final Api api = retrofit.create(Api.class);

    /** The account and VIP requests. */
    public static final Service service = retrofit.create(Service.class);

    public interface Api {
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    /**
     * Gson sends the maps as JSON objects. Methods returning Observable<Response<...>> emit
     * non-2xx answers as values; only failures to connect or parse arrive as errors.
     */
    public interface Service {
        /** Signs in with a WeChat auth code: {"code"}. */
        @POST("account/wechat_login")
        Call<LoginResp> wechatLogin(@Body HashMap<String, String> params);

        /** Sends a sign-in code to a phone by SMS: {"phone"}. */
        @POST("account/sms_code")
        Call<BaseResp> sendSmsCode(@Body HashMap<String, String> params);

        /** Signs in (or binds the phone to the signed-in account) with an SMS code: {"phone", "code"}. */
        @POST("account/sms_login")
        Call<LoginResp> smsLogin(@Body HashMap<String, String> params);

        /** Sets the signed-in account's nickname: {"nick"}. */
        @POST("account/nick")
        Observable<Response<BaseResp>> updateNick(@Body HashMap<String, String> params);

        /** The account's recorded sign-ins. */
        @GET("account/login_log")
        Call<LoginLogResp> loginLog();

        /** Cancels (deletes) the signed-in account on the server. */
        @POST("account/cancel")
        Observable<Response<BaseResp>> cancelAccount();

        /** Activates a VIP code: {"code"}. */
        @POST("vip/activate_code")
        Observable<Response<BaseResp>> activateVipCode(@Body HashMap<String, String> params);
    }

    /** The wallpaper server; the system property "bing.base.url" points a run at another one. */
    public static String baseUrl() {
        // The address must end in "/". Holder reads it only once, so a change must come before the
        // first wallpaper request.
        return System.getProperty("bing.base.url", "https://cn.bing.com/");
    }

    /** The wallpaper server's image archive. */
    public interface BingApi {
        /** format "js" (JSON), idx days back from today, n images, mkt the market. */
        @GET("HPImageArchive.aspx")
        Call<BingTodayImgResp> getImageArchive(@Query("format") String format, @Query("idx") int idx, @Query("n") int n, @Query("mkt") String mkt);
    }

    /**
     * The services, made on first use. The wallpaper answers arrive on the app's background
     * thread: the widget redraws there, where its picture can be loaded.
     */
    public static final class Holder {
        /**
         * Built when Holder is first touched, not when ApiClient loads. With no Rx adapter, only
         * Call methods work here. Callbacks run one at a time on the single background thread.
         */
        public static final BingApi bingApi = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .callbackExecutor(AppExecutors.INSTANCE.executor)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BingApi.class);
    }
}
