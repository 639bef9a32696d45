package researcher;

import android.app.Activity;

import highly.RequestCallback;

import infection.AccountApi;

import java.util.HashMap;

/**
 * A screen's requests: posts through AccountApi to ServerConfig's baseUrl and hands one {@link Result} to the
 * callback — whether it succeeded, the server's message, and the answer read as the asked type.
 */
public class RequestHelper {

    public Activity activity;

    public RequestHelper(Activity activity) {
        this.activity = activity;
    }

    public interface Callback {
        void onResult(Result result);
    }

    public static class Result {
        public boolean success;
        public String message = "";
        public Object data;
    }

    public void post(HashMap<String, String> params, final Class<?> type, final Callback callback) {
        new AccountApi().post(activity, params, obj -> obj, new RequestCallback() {
            @Override
            public void onSuccess(Object answer) {
                Result result = new Result();
                try {
                    result.data = cancer.ApiClient.gson.fromJson(String.valueOf(answer), type);
                    result.success = true;
                } catch (Exception e) {
                    result.message = e.toString();
                }
                callback.onResult(result);
            }

            @Override
            public void onFailure(String code, String message) {
                Result result = new Result();
                result.message = message;
                callback.onResult(result);
            }
        });
    }
}
