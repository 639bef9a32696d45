/*
 * Keeps strings in the app's private preferences file named below; put writes in the background
 * through apply, and get returns null for a key never put.
 */
package com.networkbench.agent.impl.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the agent keeps between runs, in its own preferences.
 */
public class KeyValueStore {

    private final SharedPreferences prefs;

    public KeyValueStore(Context context) {
        prefs = context.getSharedPreferences("nbs_agent_store", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }
}
