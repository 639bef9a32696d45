package com.networkbench.agent.impl.crash;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Crash-related data kept in preferences until it can be sent.
 */
public class CrashPreferenceStore {

    private final SharedPreferences prefs;

    public CrashPreferenceStore(Context context, String name) {
        prefs = context.getSharedPreferences("nbs_crash" + name, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
