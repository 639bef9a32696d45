/*
 * Static shorthands over is.Logger. The one-argument forms use is.Logger.tag. info, verbose and
 * two-argument error pass through is.Logger's own methods. log(tag, msg) with its aliases debug, d
 * and shammy, plus w and the three-argument error, call android.util.Log directly behind their own
 * checks against level.
 */
package spiritual;

import android.util.Log;

/**
 * 日志工具：{@link is.Logger} 在 spiritual 包里的名字，日志都经它写出并受它的级别管（一个参数时用它的标签，两个参数时第一个是标签）；
 * 这里只补上它没有的写法。
 */
public class LogUtil extends is.Logger {

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before passing it on.
        is.Logger.debug(String.valueOf(msg));
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        // Writes only when level is strictly greater than info; when they are equal nothing is
        // written.
        if (level > info) Log.d(tag, String.valueOf(msg));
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

    /**
     * At verbose level under the shared default tag.
     */
    public static void trace(String msg) {
        verbose(is.Logger.tag, msg);
    }

    public static void verbose(String tag, String msg) {
        is.Logger.verbose(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        is.Logger.error(tag, String.valueOf(msg));
    }

    public static void exception(String msg, Throwable e) {
        error(is.Logger.tag, msg, e);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        // The same direct write at warning level, gated on level above error instead of info.
        if (level > error) Log.w(tag, String.valueOf(msg));
    }

    public static void logEvent(String tag, String msg) {
        info(tag, msg);
    }

    public static void info(String msg) {
        info(is.Logger.tag, msg);
    }

    public static void info(String tag, String msg) {
        is.Logger.info(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(is.Logger.tag, msg);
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
        // The throwable goes to Log.e, which adds its stack trace to the entry.
        if (level > error) Log.e(tag, String.valueOf(msg), e);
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

    /**
     * Uses the throwable's toString as the message and still passes the throwable, so its stack
     * trace is logged under the caller's tag.
     */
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

    /**
     * The same as helix, under the default tag.
     */
    public static void lanital(Throwable e) {
        exception(String.valueOf(e), e);
    }
}
