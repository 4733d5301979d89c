package unnamed;

import com.jalnezo.comm.widget.global.app.bean.LoginResp;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The outcome of a sign-in request: the parsed answer (data), or the error body of a failed HTTP
 * status (body), or the transport error.
 */
public final class LoginResult {
    public final LoginResp data;
    public final ResponseBody body;
    private final String error;

    private LoginResult(LoginResp data, ResponseBody body, String error) {
        this.data = data;
        this.body = body;
        this.error = error;
    }

    /** Runs the call; an I/O failure becomes a result without data. */
    public static LoginResult execute(Call<LoginResp> call) {
        try {
            Response<LoginResp> response = call.execute();
            if (response.isSuccessful()) {
                // data can still be null when the answer has no body. The status line is kept as
                // the error even on success.
                return new LoginResult(response.body(), null, "HTTP " + response.code() + " " + response.message());
            }
            return new LoginResult(null, response.errorBody(), "HTTP " + response.code() + " " + response.message());
        } catch (IOException e) {
            return new LoginResult(null, null, e.getLocalizedMessage());
        }
    }

    /** Why there is no data. */
    public String errorMessage() {
        return error;
    }
}
