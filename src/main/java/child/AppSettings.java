/*
 * Keeps app settings in one lazily created shared instance backed by a SharedPreferences file.
 * init loads the file only the first time it is called. load chooses the file name and copies the
 * stored providers, values, title and name into fields, using defaults for anything missing.
 * Provider and value each have a primary and a secondary slot, and usePrimary selects which slot
 * the getters, setters and save methods use. Setters change memory only, and the matching save
 * method writes to the file, so init or load must run before any method that touches prefs.
 */
package child;

import android.content.Context;
import android.content.SharedPreferences;

import newly.StringDecoder;
import print.Provider;
import shirt.UserType;

public class AppSettings {

    public static AppSettings instance = null;
    public static final String KEY_USER_TYPE = StringDecoder.decode("", "");
    public static final String KEY_EXTRA_TYPE = StringDecoder.decode("", "");
    public static final String KEY_PRIMARY_PROVIDER = StringDecoder.decode("", "");
    public static final String KEY_PRIMARY_VALUE = StringDecoder.decode("", "");
    public static final String KEY_TITLE = StringDecoder.decode("", "");
    public static final String KEY_NAME = StringDecoder.decode("", "");
    public static final String KEY_FLAG_A = StringDecoder.decode("", "");
    public static final String KEY_FLAG_B = StringDecoder.decode("", "");

    public static final String KEY_SECONDARY_PROVIDER = StringDecoder.decode("", "");
    public static final String KEY_SECONDARY_VALUE = StringDecoder.decode("", "");
    public static final String KEY_COUNTER = StringDecoder.decode("", "");

    /**
     * Base file name; load appends its name argument to this when that argument is non-empty.
     */
    public String prefsName = StringDecoder.decode("", "");
    public UserType userType;
    /**
     * isMode is true only while this holds 1, its starting value.
     */
    public int mode = 1;
    public Provider primaryProvider;
    public int primaryValue;

    public String title;
    public String name;
    public int secondaryValue;
    public Provider secondaryProvider;
    // selects whether provider and value refer to the primary or the secondary slot
    public boolean usePrimary = true;
    /**
     * Null until init or load runs, and every method that reads or writes preferences depends on
     * it.
     */
    public SharedPreferences prefs = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppSettings getInstance() {
        if(instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    public void saveUserType() {
        SharedPreferences.Editor editor = prefs.edit();
        // userType must already be set through setUserType or loadUserType, since its code is what
        // gets stored.
        editor.putInt(KEY_USER_TYPE, userType.getCode());
        editor.apply();
    }

    public void setProvider(Provider value) {
        if(usePrimary) {
            primaryProvider = value;
        } else {
            secondaryProvider = value;
        }
    }

    public void setValue(int value) {
        if(usePrimary) {
            primaryValue = value;
        } else {
            secondaryValue = value;
        }
    }

    public void setTitle(String value) {
        title = value;
    }

    public int getCounter() {
        // Returns -1 when no counter has been saved.
        return prefs.getInt(KEY_COUNTER, -1);
    }

    public boolean isMode() {
        return mode == 1;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFlagB() {
        // Both flags read as true until a value has been saved for them.
        return prefs.getBoolean(KEY_FLAG_B, true);
    }

    public boolean isFlagA() {
        return prefs.getBoolean(KEY_FLAG_A, true);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public void saveValue() {
        SharedPreferences.Editor editor = prefs.edit();
        // Only the slot selected by usePrimary is written; the other slot's value in memory is not
        // saved by this call.
        if(usePrimary) {
            editor.putInt(KEY_PRIMARY_VALUE, primaryValue);
        } else {
            editor.putInt(KEY_SECONDARY_VALUE, secondaryValue);
        }
        editor.apply();
    }

    public void saveFlagA(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_FLAG_A, value);
        editor.apply();
    }

    public void saveFlagB(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_FLAG_B, value);
        editor.apply();
    }

    public void saveCounter(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_COUNTER, value);
        editor.apply();
    }

    public void setUserType(UserType value) {
        userType = value;
    }

    public void saveProvider() {
        SharedPreferences.Editor editor = prefs.edit();
        if(usePrimary) {
            // The provider is stored as its integer code, and load turns it back into a provider
            // with Provider.fromCode.
            editor.putInt(KEY_PRIMARY_PROVIDER, primaryProvider.getCode());
        } else {
            editor.putInt(KEY_SECONDARY_PROVIDER, secondaryProvider.getCode());
        }
        editor.apply();
    }

    public void saveName() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_NAME, name);
        editor.apply();
    }

    public void saveTitle() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_TITLE, title);
        editor.apply();
    }

    public Provider getProvider() {
        if(usePrimary) {
            return primaryProvider;
        }
        return secondaryProvider;
    }

    public int getValue() {
        if(usePrimary) {
            return primaryValue;
        }
        return secondaryValue;
    }

    public UserType loadUserType() {
        int code = prefs.getInt(KEY_USER_TYPE, -1);
        // A missing or negative stored code falls back to UserType.DEFAULT; either way, the result
        // is also kept in userType.
        if(code < 0) {
            userType = UserType.DEFAULT;
        } else {
            userType = UserType.fromCode(code);
        }

        return userType;
    }

    public void init(Context ctx, String name) {
        // Loads only once, so a later call with a different name keeps the first file, whereas
        // calling load directly switches files.
        if(prefs == null) {
            load(ctx, name);
        }
    }

    public void load(Context ctx, String name) {
        // For example, name "7" opens prefsName followed by "7", while a null or empty name opens
        // prefsName alone.
        if(name == null || name.isEmpty()) {
            prefs = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        } else {
            prefs = ctx.getSharedPreferences(prefsName + name, Context.MODE_PRIVATE);
        }

        prefs.getInt(KEY_USER_TYPE, -1);
        prefs.getInt(KEY_EXTRA_TYPE, -1);
        int code = prefs.getInt(KEY_PRIMARY_PROVIDER, -1);
        // A code below zero, including the -1 returned when the key is absent, selects
        // Provider.getDefault.
        if(code < 0) {
            primaryProvider = Provider.getDefault();
        } else {
            primaryProvider = Provider.fromCode(code);
        }
        // When nothing is stored, the primary value defaults to 2 and the secondary value to 9;
        // usePrimary is not changed by loading.
        primaryValue = prefs.getInt(KEY_PRIMARY_VALUE, 2);
        title =  prefs.getString(KEY_TITLE, StringDecoder.decode("", ""));
        this.name = prefs.getString(KEY_NAME, StringDecoder.decode("", ""));
        code = prefs.getInt(KEY_SECONDARY_PROVIDER, -1);
        if(code < 0) {
            secondaryProvider = Provider.getDefault();
        } else {
            secondaryProvider = Provider.fromCode(code);
        }
        secondaryValue = prefs.getInt(KEY_SECONDARY_VALUE, 9);
    }
}
