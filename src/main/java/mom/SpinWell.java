/*
 * Rate limiting kept in shared preferences: imprudent stamps a key with the current time in
 * milliseconds, and hula reports whether that stamp is still younger than the given span.
 */
package mom;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * 限频：imprudent(key) 记下此刻；hula(单位, 时长, key) 在记下的时刻起这段时间内为真。记录存在偏好里。
 */
public class SpinWell {

    public static SharedPreferences prefs() {
        return suffer.MainApplication.getInstance().getSharedPreferences("spin_well", Context.MODE_PRIVATE);
    }

    /**
     * A key never stamped reads 0 and gives false. For example, a key stamped at 1000 ms with 5
     * SECONDS gives true until 6000 ms.
     */
    public static boolean hula(TimeUnit unit, long duration, String key) {
        long last = prefs().getLong(key, 0L);
        return last > 0 && System.currentTimeMillis() - last < unit.toMillis(duration);
    }

    public static void imprudent(String key) {
        prefs().edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
