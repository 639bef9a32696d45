/*
 * A process-wide ProcessWise under the name the line-check page uses. It is created once from the
 * application context, and request forwards to the token-carrying GET.
 */
package highly;

import android.content.Context;

import java.util.HashMap;

import okhttp3.Call;

/**
 * {@link ProcessWise} 在线路检测页里的名字：request 是它带令牌的 GET（nombles）。
 */
public class HttpRequester extends ProcessWise {

    public static volatile HttpRequester instance;

    public HttpRequester(Context context) {
        super(context);
    }

    /**
     * Uses double-checked locking on the volatile field. The first context's application context
     * is kept, and contexts passed in later calls are ignored.
     */
    public static HttpRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpRequester.class) {
                if (instance == null) {
                    instance = new HttpRequester(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public <T> Call request(String url, HashMap<String, String> params, String token, ByMexican<T> callback) {
        return nombles(url, params, token, callback);
    }
}
