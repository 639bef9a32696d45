/*
 * Sends JSON request bodies over HTTP with OkHttp on background threads and hands each outcome
 * back on the main thread. post and delete build a request from requestBuilder, enqueue it, and
 * send the outcome through deliverSuccess or deliverError to postResult or postError. Those two
 * post a Runnable to mDelivery, which runs it on the context's main looper. Error codes are "1"
 * when the call fails, "2" when the body can't be read, the HTTP status for a non-2xx reply, and
 * "3" when building or enqueueing throws.
 */
package jacket;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import highly.ByMexican;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class NHJYRequestManager  {

    /**
     * Shared media type for every body, so each request is sent as UTF-8 JSON.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public OkHttpClient client;

    public Handler mDelivery;

    public static InputStream[] streams = null;

    /**
     * Connect times out after 10 seconds, reads and writes after 20. The handler is bound to the
     * main looper of the given context, so every callback runs on the UI thread.
     */
    public NHJYRequestManager(Context context) {
        client = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .hostnameVerifier(hostnameVerifier())
                .build();
        this.mDelivery = new Handler(context.getMainLooper());
    }

    /**
     * Returns the enqueued Call so the caller can cancel it. Returns null if building the request
     * throws, for example when post is null or the URL can't be parsed. The callback then still
     * gets code "3" through the handler, so it is never invoked synchronously.
     */
    public <T> Call post(String actionUrl, JSONObject post, final ByMexican<T> callback) {
        try {
            RequestBody body = RequestBody.create(JSON, post.toString());
            Request request = requestBuilder().url(actionUrl)
                    .post(body)
                    .build();
            Call call = client.newCall(request);
            Log.e("NHJYRequestManager",actionUrl+"-- post="+post.toString());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverError(NHJYRequestManager.this, "1", "服务器访问失败", callback);
                    Log.e("NHJYRequestManager", "response 服务器访问失败----->");
                    Log.e("NHJYRequestManager", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only status codes 200 to 299 count as success. A 404 reply, for example,
                    // reaches the else branch and is reported as code "404".
                    if (response.isSuccessful()) {
                        Log.e("NHJYRequestManager", "response successCallBack----->");
                        try {
                            // string() reads the whole body and closes it, so this path needs no
                            // explicit close. A read failure is reported as code "2".
                            String string = response.body().string();
                            Log.e("NHJYRequestManager", "response ----->" + string);
                            deliverSuccess(NHJYRequestManager.this, string, callback);

                        } catch (IOException e) {
                            deliverError(NHJYRequestManager.this, "2", "服务器数据异常", callback);
                            Log.e("NHJYRequestManager", "response 服务器数据异常----->");
                        }

                    } else {
                        Log.e("NHJYRequestManager", "response 服务器请求失败----->" + response.code());
                        deliverError(NHJYRequestManager.this, response.code() + "", "服务器请求失败", callback);
                        // Closes the unread body on the error path so the connection is released.
                        response.body().close();

                    }
                }
            });
            return call;
        } catch (Exception e) {
            Log.e("NHJYRequestManager", e.toString());
            Log.e("NHJYRequestManager", "response 服务器访问异常----->");
            postError("3","服务器访问异常",callback);
            return null;
        }
    }

    /**
     * Same flow and error codes as post, but sends the JSON as the body of an HTTP DELETE.
     */
    public <T> Call delete(String actionUrl, JSONObject post, final ByMexican<T> callback) {
        try {
            RequestBody body = RequestBody.create(JSON, post.toString());
            Request request = requestBuilder().url(actionUrl)
                    .delete(body)
                    .build();
            Call call = client.newCall(request);
            Log.e("NHJYRequestManager",actionUrl+"-- post="+post.toString());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverError(NHJYRequestManager.this, "1", "服务器访问失败", callback);
                    Log.e("NHJYRequestManager", "response 服务器访问失败----->");
                    Log.e("NHJYRequestManager", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        Log.e("NHJYRequestManager", "response successCallBack----->");
                        try {
                            String string = response.body().string();
                            Log.e("NHJYRequestManager", "response ----->" + string);
                            deliverSuccess(NHJYRequestManager.this, string, callback);

                        } catch (IOException e) {
                            deliverError(NHJYRequestManager.this, "2", "服务器数据异常", callback);
                            Log.e("NHJYRequestManager", "response 服务器数据异常----->");
                        }

                    } else {
                        Log.e("NHJYRequestManager", "response 服务器请求失败----->" + response.code());
                        deliverError(NHJYRequestManager.this, response.code() + "", "服务器请求失败", callback);
                        response.body().close();

                    }
                }
            });
            return call;
        } catch (Exception e) {
            Log.e("NHJYRequestManager", e.toString());
            Log.e("NHJYRequestManager", "response 服务器访问异常----->");
            postError("3","服务器访问异常",callback);
            return null;
        }
    }

    /**
     * Builds a new builder on each call so headers don't pile up between requests. Each request
     * carries the device model and OS release from Build, plus fixed language, call type and app
     * version values.
     */
    public final Request.Builder requestBuilder() {
        return new Request.Builder()
                .addHeader("Connection", "keep-alive")
                .addHeader("phoneModel", Build.MODEL)
                .addHeader("lang", "zh_CN")
                .addHeader("callType", "app")
                .addHeader("systemVersion", Build.VERSION.RELEASE)
                .addHeader("appVersion", "3.2.0");
    }

    /**
     * Static bridge used from the anonymous Callback. It takes a raw ByMexican, so the result type
     * is not checked here.
     */
    public static void deliverSuccess(NHJYRequestManager self, final Object obj, final ByMexican callback) {
        self.postResult(obj, callback);
    }

    /**
     * Each check is delegated to the platform default verifier, which is looked up at verify time
     * rather than when the client is built.
     */
    public static HostnameVerifier hostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    /**
     * Static bridge to postError on the given instance.
     */
    public static void deliverError(NHJYRequestManager self, final String code, final String msg, final ByMexican callback) {
        self.postError(code, msg, callback);
    }

    /**
     * Queues delivery on the main thread. A null callback is checked only when the Runnable runs,
     * and the result is then dropped.
     */
    public final <T> void postResult(final T result, final ByMexican<T> callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.ventrodorsal(result);
                }
            }
        });
    }

    /**
     * Same main-thread delivery for errors, passing code and msg to hula. Also used directly from
     * post and delete for code "3".
     */
    public final <T> void postError(final String code, final String msg, final ByMexican<T> callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.hula(code, msg);
                }
            }
        });
    }
}
