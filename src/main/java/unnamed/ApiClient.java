package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.LoginLogResp;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's API server through Retrofit. Its address is the system property "raccoon.api.url"
 * (tests and the start command point it at the local stand-in), else the placeholder host.
 */
public final class ApiClient {
    public static final String BASE_URL = System.getProperty("raccoon.api.url", "https://api.example/");

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(new ObservableCallAdapterFactory())
            .build();

    /** Plain downloads (the account's head picture). */
    public static final Api api = retrofit.create(Api.class);

    /** The account and VIP requests. */
    public static final Service service = retrofit.create(Service.class);

    public interface Api {
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    public interface Service {
        /** Signs in with a WeChat auth code: {"code"}. */
        @POST("account/wechat_login")
        Call<LoginResp> wechatLogin(@Body HashMap<String, String> params);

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

    /** Lets a service method return Observable&lt;Response&lt;T&gt;&gt;: the call runs when subscribed. */
    static final class ObservableCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class) {
                return null;
            }
            Type response = getParameterUpperBound(0, (ParameterizedType) returnType);
            Type body = getParameterUpperBound(0, (ParameterizedType) response);
            return new CallAdapter<Object, Observable<Response<Object>>>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public Observable<Response<Object>> adapt(Call<Object> call) {
                    return Observable.fromCallable(() -> call.clone().execute());
                }
            };
        }
    }
}
