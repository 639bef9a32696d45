/*
 * Gives ClassicJacket's request methods the names callers use. Each send method passes its
 * arguments unchanged to one inherited method, and the constructor hands kind and flag to
 * ClassicJacket. No state is kept here, so an instance behaves as the ClassicJacket it extends.
 */
package highly;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * {@link ClassicJacket} 在调用方用的名字下：各请求照旧由它换地址重试、经 ProcessWise 发出。
 */
public class ApiRequest extends ClassicJacket {

    public ApiRequest(String kind, boolean flag) {
        super(kind, flag);
    }

    public void send(Context context, String sub, HashMap<String, String> params, ByMexican callback) {
        backstairs(context, sub, params, callback);
    }

    public void sendWithToken(Context context, String sub, HashMap<String, String> params, String token, ByMexican callback) {
        shammy(context, sub, params, token, callback);
    }

    /**
     * The key comes before sub here, the same order the inherited method takes them in.
     */
    public void sendWithHeader(Context context, String key, String sub, HashMap<String, String> params, ByMexican callback) {
        nous(context, key, sub, params, callback);
    }

    public void sendJson(Context context, String sub, JSONObject json, ByMexican callback) {
        nombles(context, sub, json, callback);
    }

    public void upload(Context context, String sub, HashMap<String, String> params, List<File> files, ByMexican callback) {
        grenadier(context, sub, params, files, callback);
    }
}
