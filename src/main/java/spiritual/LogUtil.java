package spiritual;

import android.util.Log;

/**
 * 日志工具：一个参数时用本类名作标签，两个参数时第一个是标签。
 */
public final class LogUtil {

    public static final String TAG = LogUtil.class.getSimpleName();

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void print(String msg) {
        d(msg);
    }

    public static void trace(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void exception(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        log(tag, msg);
    }

    public static void w(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void e(String msg, Throwable e) {
        exception(msg, e);
    }
}
