package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The app's HTTP services. */
public final class ApiClient {
    private ApiClient() {
    }

    /** The wallpaper server; the system property "bing.base.url" points a run at another one. */
    public static String baseUrl() {
        return System.getProperty("bing.base.url", "https://cn.bing.com/");
    }

    /** The wallpaper server's image archive. */
    public interface BingApi {
        /** format "js" (JSON), idx days back from today, n images, mkt the market. */
        @GET("HPImageArchive.aspx")
        Call<BingTodayImgResp> getImageArchive(@Query("format") String format, @Query("idx") int idx, @Query("n") int n, @Query("mkt") String mkt);
    }

    /** The services, made on first use. */
    public static final class Holder {
        public static final BingApi bingApi = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BingApi.class);
    }
}
