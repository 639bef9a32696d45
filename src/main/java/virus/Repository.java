/*
 * Gives the activity centre one request: a raw JetSelf answer fetched by type through
 * interrogator.
 */
package virus;

import android.content.Context;

import highly.ByMexican;

/**
 * 活动中心的请求：{@link JetSelf} 在活动中心页处的名字（request 按类型取原始应答）。
 */
public class Repository extends JetSelf {

    public void request(Context context, String type, ByMexican callback) {
        interrogator(context, type, callback);
    }
}
