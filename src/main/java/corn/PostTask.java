/*
 * Runs one form-encoded POST through HttpUtil when executed, for example on an executor, and
 * relays the error or success result unchanged to the given callback.
 */
package corn;

import android.text.TextUtils;

import com.netease.nis.basesdk.HttpUtil;

import java.util.Map;

public class PostTask implements Runnable {
    public final String url;
    public final Map<String, String> params;
    public final HttpUtil.ResponseCallBack callback;

    public PostTask(Map<String, String> params, String url, HttpUtil.ResponseCallBack callback) {
        this.params = params;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        // If the url is empty or params or callback is null, it returns without sending and
        // without calling the callback.
        if (TextUtils.isEmpty(url) || params == null || callback == null) {
            return;
        }
        HttpUtil.doPostRequestByForm(url, params, null, new HttpUtil.ResponseCallBack() {
            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }
        });
    }
}
