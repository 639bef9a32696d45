/*
 * Wraps android.util.Log with static level gating: a call prints only when level is greater than
 * its threshold. info (3) gates info, debug and verbose, and error (1) gates error. With the
 * default level 6 every method prints, while reset sets level to 0 and silences them all.
 */
package is;

import android.util.Log;

import newly.StringDecoder;

public class Logger {

    public static int info = 3;
    public static int error = 1;
    public static String tag = StringDecoder.decode("", "");
    public static int level = 6;

    public static void info(String t, String msg) {
        if (level > info) Log.i(t, msg);
    }

    public static void error(String t, String msg) {
        if (level > error) Log.e(t, msg);
    }

    public static void error(String msg) {
        error(tag, msg);
    }

    public static void debug(String msg) {
        if (level > info) Log.d(tag, msg);
    }

    public static void verbose(String t, String msg) {
        if (level > info) Log.v(t, msg);
    }

    public static void note(String t, String msg) {
        info(t, msg);
    }

    public static void track(String t, String msg) {
        verbose(t, msg);
    }

    public static void record(String msg) {
        debug(msg);
    }

    public static void reset() {
        level = 0;
    }

}
