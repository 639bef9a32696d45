package highly;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 接口请求：把参数以表单发往 接口地址 + action + url（GET 不带表单），应答体字符串在主线程交给回调；
 * 传输失败给错误码 "1"，非 2xx 给 HTTP 状态码。
 */
public class CurlUtils {

    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    public String module;
    public boolean isAir;

    public CurlUtils(String module, boolean isAir) {
        this.module = module;
        this.isAir = isAir;
    }

    public Call post(Context context, String action, String url, HashMap<String, String> params, String baseUrl, RequestCallback callback) {
        return send(new Request.Builder().url(baseUrl + action + url).post(form(params)).build(), callback);
    }

    public Call postPlain(Context context, String action, HashMap<String, String> params, String url, RequestCallback callback) {
        return send(new Request.Builder().url(url + action).post(form(params)).build(), callback);
    }

    public Call get(Context context, String action, String url, String baseUrl, RequestCallback callback) {
        return send(new Request.Builder().url(baseUrl + action + url).get().build(), callback);
    }

    public static FormBody form(HashMap<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return body.build();
    }

    public Call send(Request request, final RequestCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure("1", e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body = response.body() != null ? response.body().string() : "";
                main.post(() -> {
                    if (code >= 200 && code < 300) {
                        callback.onSuccess(body);
                    } else {
                        callback.onFailure(String.valueOf(code), body);
                    }
                });
            }
        });
        return call;
    }
}
