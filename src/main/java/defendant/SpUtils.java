package defendant;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The trading app's settings kept in its default shared preferences (the floating quote window's
 * switch and size among them), read through highly.SharedKeyPreferences as highly.AppConfig reads them.
 */
public class SpUtils {

    public static SpUtils instance;

    public SharedPreferences preferences;

    public static synchronized SpUtils getInstance() {
        if (instance == null)
            instance = new SpUtils();
        if (instance.preferences == null)
            instance.preferences = new highly.SharedKeyPreferences(PreferenceManager.getDefaultSharedPreferences(suffer.ResUtils.getContext()));
        return instance;
    }

    public boolean getBoolean(String key, boolean dValue) {
        return preferences.getBoolean(key, dValue);
    }

    public String getString(String key, String dValue) {
        return preferences.getString(key, dValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
