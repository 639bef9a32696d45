package com.netease.nis.basesdk;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the HTTP helper of the Netease base SDK (a vendor SDK not served by any registry):
 * blocking form requests over OkHttp, the answer handed to the callback on the calling thread.
 */
public class HttpUtil {

    public interface ResponseCallBack {
        void onError(int code, String error);

        void onSuccess(String response);
    }

    public static final OkHttpClient client = new OkHttpClient();

    public static void doGetRequestByForm(String url, ResponseCallBack callBack) {
        execute(new Request.Builder().url(url).get().build(), callBack);
    }

    public static void doPostRequestByForm(String url, Map<String, String> params, Map<String, String> headers,
                                           ResponseCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        execute(request.build(), callBack);
    }

    public static void execute(Request request, ResponseCallBack callBack) {
        try (Response response = client.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (response.isSuccessful()) {
                callBack.onSuccess(body);
            } else {
                callBack.onError(response.code(), body);
            }
        } catch (Exception e) {
            callBack.onError(-1, String.valueOf(e.getMessage()));
        }
    }
}
