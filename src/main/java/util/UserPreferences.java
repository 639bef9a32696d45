/*
 * Wraps the app's default SharedPreferences and keeps the logged-in account in memory. getInstance
 * creates the single instance and attaches the preferences, and the put methods use preferences
 * without a null check, so they need an instance obtained that way. saveLogin writes the login
 * records that hasLoginRecord and the flag getters later read.
 */
package util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.app.nhjy_mj.NHJYApp;

public class UserPreferences {

    public static UserPreferences instance;
    /**
     * Prefix for per-user keys. It stays "" until saveLogin, so before login the prefixed methods
     * use the bare key.
     */
    public String userName = "";
    public String password = "";
    public boolean loggedIn = false;

    public SharedPreferences preferences;

    public static synchronized UserPreferences getInstance() {
        if (instance == null)
            instance = new UserPreferences();
        if (instance.preferences == null)
            instance.preferences = PreferenceManager.getDefaultSharedPreferences(NHJYApp.getContext());
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key) {
        if (preferences != null)
            return preferences.getBoolean(key, false);
        else return false;
    }

    /**
     * Reads the key with userName in front: userName "u1" and key "LOGIN_ID" read "u1LOGIN_ID".
     */
    public String getPrefixedString(String key) {
        if (preferences != null)
            return preferences.getString(userName + key, "");
        else return "";
    }

    public String getString(String key) {
        if (preferences != null)
            return preferences.getString(key, "");
        else return "";
    }

    public void putPrefixedString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(userName + key, value);
        editor.apply();
    }
    public boolean getBooleanOrDefault(String key, boolean dValue) {
        if (preferences != null)
            return preferences.getBoolean(key, dValue);
        else return dValue;
    }



    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * userName is assigned before the LOGIN_ID check, so the lookup uses the new account's prefix.
     * The value from randomString(6) is then written only the first time that account logs in on
     * this store.
     */
    public void saveLogin(String accountId, String password, boolean saveLogin, String black) {
        loggedIn = true;

        // 保存登录帐号
        userName = accountId;
        // 保存密码
        this.password = password;

        if (TextUtils.isEmpty(getPrefixedString("LOGIN_ID"))) {
            putPrefixedString("LOGIN_ID",naturally.CommonUtil.randomString(6));
        }
        // 保存登录信息
        putString("LOGIN_NAME", accountId);
        if (saveLogin) {
            // The password stays in preferences only when saveLogin is true; otherwise any stored
            // password is overwritten with "".
            putString("LOGIN_PASS", password);
        } else {
            putString("LOGIN_PASS", "");
        }
        // Only a value of "1" writes the flag, so any other value leaves an earlier true in place.
        if (black.equals("1")) {
            putBoolean("userHasBlack", true);
        }
    }
    public boolean hasLoginRecord() {
        return !TextUtils.isEmpty(getString("LOGIN_NAME"));
    }
    public boolean isAllowVpn(){
       return getBooleanOrDefault("userAllowVPN",false);
    }
    public boolean isBlack(){
        return  getBooleanOrDefault("userHasBlack",false);
    }
    public  boolean isAlreadyInBside(){
        return getBooleanOrDefault("userAlreadyInBside",false);
    }
}
