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
        log(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logEvent(String tag, String msg) {
        info(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);

    }

    public static void e(String msg, Throwable e) {
        exception(msg, e);
    }

    public static void error(String msg, Throwable e) {
        exception(msg, e);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }

    // The same calls under the names most of the code uses.
    public static void imprudent(String tag, String msg) {
        info(tag, msg);
    }

    public static void shammy(String tag, String msg) {
        log(tag, msg);
    }

    public static void hula(String tag, String msg) {
        error(tag, msg);
    }

    public static void helix(String tag, Throwable e) {
        error(tag, String.valueOf(e), e);
    }

    public static void grenadier(String msg) {
        d(msg);
    }

    public static void hulda(String msg) {
        d(msg);
    }

    public static void ventrodorsal(String msg) {
        d(msg);
    }

    public static void lanital(Throwable e) {
        exception(String.valueOf(e), e);
    }
}
