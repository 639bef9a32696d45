/*
 * Keeps the settings page's time zone and language in the private "settings" shared preferences.
 * Each call fetches that store again through the app context. Writes use apply(), so they reach
 * disk asynchronously.
 */
package sustain;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设置页的时区与语言：保存在本机，重启后仍然有效。时区未选时为 -1。
 */
public class Preferences {
    public static final Preferences instance = new Preferences();

    public static Preferences getInstance() {
        return instance;
    }

    public final SharedPreferences store() {
        return suffer.ResUtils.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * With no saved value this returns -1, so callers must treat -1 as "not chosen".
     */
    public int getTimeZone() {
        return store().getInt("time_zone", -1);
    }

    public void setTimeZone(int zone) {
        store().edit().putInt("time_zone", zone).apply();
    }

    public void setLanguage(String language) {
        store().edit().putString("language", language).apply();
    }
}
