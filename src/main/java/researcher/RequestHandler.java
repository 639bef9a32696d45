/*
 * Sends requests through ClassicJacket, with a RequestParams map serialized by Gson as the body,
 * and wraps each result in a Response handed to a ResponseCallback. CallbackAdapter turns the
 * transport's onResult and onFailure into a Response. When a target type is set and the call
 * succeeded, it parses the JSON into data, and records a parse failure in error instead of
 * throwing. As an Observer, onChanged does the same parsing for a Response whose requestId has an
 * entry in pending, then removes that entry.
 */
package researcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import highly.AppContext;
import highly.AppInfo;
import highly.ClassicJacket;
import highly.RequestCallback;

import newly.Strings;

import score.DeviceIdHelper;

import suffer.ResUtils;

import way.TimeUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求处理辅助类，封装 HttpRequest，可将 JSON 响应转换为指定类型，并通过统一的回调返回结果
 *
 * 核心内部类：
 * - RequestParams: 请求参数构建器，自动注入公共参数
 * - Response: 响应封装，包含请求ID、是否成功、消息、JSON原文、反序列化后的数据对象和目标类型
 * - ResponseCallback: 回调接口，接收统一的 Response 对象
 *
 * 核心方法：
 * - postTyped(): 发起请求并将响应 JSON 自动解析为指定类型
 * - post(): 发起请求，不指定解析类型
 * - onChanged(): Observer 回调，将 JSON 转换为指定类型并回调给调用方
 */
public class RequestHandler implements Observer < RequestHandler.Response > {
    /**
     * One Gson instance serializes outgoing params and parses incoming JSON.
     */
    public Gson gson = new Gson();
    /**
     * Keyed by Response.requestId; onChanged removes an entry after calling it, so each entry's
     * callback fires at most once through that path.
     */
    public Map < String, ResponseCallback > pending = new ConcurrentHashMap < > ();

    /**
     * 类型化请求：发送请求并将 JSON 响应解析为指定类型
     */
    public void postTyped(String baseUrl,
                          String path,
                          RequestParams params,
                          Class < ? > type,
                          ResponseCallback callback) {
        ClassicJacket request = new ClassicJacket(baseUrl);
        // The whole parameter map becomes a single JSON object string, e.g. a map holding model
        // and version entries turns into one object with those two fields.
        String content1 = gson.toJson(params.getParams());
        // The adapter carries the target type, so parsing happens in deliver once the transport
        // calls back.
        request.interrogator(ResUtils.get(), path, content1, "", new CallbackAdapter(type, callback));
    }

    /**
     * 原始请求：发送请求，不指定解析类型
     */
    public void post(String baseUrl,
                     String path,
                     RequestParams params,
                     ResponseCallback callback) {
        ClassicJacket request = new ClassicJacket(baseUrl);
        String content1 = gson.toJson(params.getParams());
        // This adapter has no type, so deliver skips parsing and the callback gets only success
        // and the raw json.
        request.interrogator(ResUtils.get(), path, content1, "", new CallbackAdapter(callback));
    }

    /**
     * Observer 回调：当新的 Response 到达时，触发业务回调
     */
    @Override
    public void onChanged(Response message) {
        String requestId = message.requestId;
        ResponseCallback callback = pending.get(requestId);
        // A Response whose id has no registered callback is ignored.
        if (callback != null) {
            // 尝试将 JSON 响应反序列化为指定类型，捕获解析异常并记录错误
            if (message.type != null && message.success) {
                try {
                    Class < ? > type = message.type;
                    message.data = gson.fromJson(message.json, type);
                } catch (Exception e) {
                    message.error = message.type.getSimpleName() + Strings.decode("", "") + e.toString();
                }
            }
            callback.onResponse(message);
            // Removal comes after the callback, so the entry is still present while the callback
            // runs.
            pending.remove(message.requestId);
        }
    }

    /**
     * 通用回调接口：接收 Response 结果
     */
    public interface ResponseCallback {
        /**
         * 请求回调，接收响应结果
         */
        void onResponse(Response r);
    }

    /**
     * 默认回调适配器：根据是否指定了类型决定是否进行反序列化
     */
    public class CallbackAdapter implements RequestCallback {
        public ResponseCallback callback;
        public Class < ? > type;

        public CallbackAdapter(ResponseCallback callback) {
            this.callback = callback;
        }

        /**
         * 收到消息，构造未成功的响应并回调
         */
        @Override
        public void onFailure(String code, String message) {
            // Only message is copied; code is not kept, and success stays false with json null
            // from the no-arg constructor.
            Response data = new Response();
            data.type = type;
            data.message = message;
            deliver(data);
        }

        /**
         * 收到结果对象，非空时作为成功的 JSON 响应回调，否则构造未成功的响应回调
         */
        @Override
        public void onResult(Object obj) {
            try {
                if (obj != null) {
                    // obj.toString() becomes the JSON text, so a String result is used as it is.
                    Response response = new Response(true, obj.toString());
                    response.type = type;
                    deliver(response);
                } else {
                    // A null result is delivered as an unsuccessful Response with no message.
                    Response response = new Response();
                    response.type = type;
                    deliver(response);
                }
            } catch (Exception e) {
            }
        }

        /**
         * 解析数据
         */
        public final void deliver(Response response) {
            // Without a callback the response is dropped.
            if (callback != null) {
                // Parsing runs only for a successful response with a type, so failed responses
                // reach the callback with data null.
                if (response.type != null && response.success) {
                    try {
                        response.data = gson.fromJson(response.json, response.type);
                    } catch (Exception e) {
                        // The error is stored rather than thrown, so the callback is still called;
                        // the text starts with the type's simple name and ends with the
                        // exception's toString.
                        response.error = response.type.getSimpleName() + Strings.decode("", "") + e.toString();
                    }
                }
                callback.onResponse(response);
            }
        }

        public CallbackAdapter(Class < ? > type,
                               ResponseCallback callback) {
            this.callback = callback;
            this.type = type;
        }
    }

    /**
     * 请求响应对象，包含请求ID、是否成功、消息、原始JSON、目标类型和解析后的数据对象
     */
    public static class Response {
        // 定义请求ID
        public String requestId;
        // 请求是否成功
        public boolean success;
        // 服务器信息
        public String message;
        // 服务器返回JSON
        public String json;
        // JSON解析错误
        public String error;
        // 反序列化目标类型
        public Class < ? > type;
        // 返回数据对象
        public Object data;

        public final void init(boolean succeeded, String jsonStr) {
            success = succeeded;
            json = jsonStr;
            // Each Response gets a fresh random UUID, so its id is practically unique among the
            // keys of pending.
            requestId = UUID.randomUUID().toString();
        }

        public Response() {
            init(false, null);
        }

        public Response(boolean succeeded, String jsonStr) {
            init(succeeded, jsonStr);
        }
    }

    /**
     * 请求参数构建器，自动注入公共参数，支持链式调用追加自定义参数
     */
    public static class RequestParams {
        // HashMap数值对
        public HashMap < String, String > params;

        public RequestParams() {
            params = new HashMap < > ();
            // Every key from AppContext is joined into one string, each followed by the same
            // decoded suffix, and sent as one parameter below.
            Set < String > apiKey = AppContext.getInstance().getKeys();
            StringBuilder builder = new StringBuilder();
            for (String k : apiKey) {
                builder.append(k + Strings.decode("", ""));
            }
            // 添加默认数值对
            put(Strings.decode("", ""), android.os.Build.MODEL);
            put(Strings.decode("", ""), Strings.decode("", ""));
            put(Strings.decode("", ""), String.valueOf(AppInfo.getVersion()));
            put(Strings.decode("", ""), Strings.decode("", ""));
            String keyName = DeviceIdHelper.getDeviceId(ResUtils.get());
            put(Strings.decode("", ""), keyName);
            put(Strings.decode("", ""), builder.toString());
            // 开关开启时追加 token 参数
            if (TimeUtil.isLoggedIn()) {
                // The token is read once here, so a login after construction needs a new
                // RequestParams.
                highly.AppConfig context = AppContext.getInstance();
                String userToken = context.token;
                put(Strings.decode("", ""), userToken);
            }
        }

        public static RequestParams create() {
            return new RequestParams();
        }

        /**
         * 获取请求参数
         */
        public HashMap < String, String > getParams() {
            return this.params;
        }

        /**
         * Returns this so calls chain, e.g. RequestParams.create().put(a, b).put(c, d); since
         * params is a HashMap, a repeated key keeps the last value.
         */
        public RequestParams put(String key, String data) {
            params.put(key, data);
            return this;
        }
    }

    public RequestHandler(FragmentActivity activity) {
    }

    public RequestHandler(Fragment fragment) {
    }
}
