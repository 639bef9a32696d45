/*
 * Persists one boolean flag in a private SharedPreferences file, with the file name and key both
 * produced by StringCodec.decode when the class loads.
 */
package noise;

import android.content.Context;
import android.content.SharedPreferences;

import newly.StringCodec;

/**
 * SharedPreferences 工具，用于持久化一个布尔标记。
 * 键名与文件名通过密文解码。
 */
public class PrefsHelper {

    public static final String PREFS_FILE = StringCodec.decode("", "");
    public static final String KEY_FLAG   = StringCodec.decode("", "");

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static void setFlag(Context context, boolean value) {
        // commit writes synchronously, so the value is stored before setFlag returns.
        prefs(context).edit().putBoolean(KEY_FLAG, value).commit();
    }
}
