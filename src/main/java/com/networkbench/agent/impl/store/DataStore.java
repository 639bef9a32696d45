package com.networkbench.agent.impl.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.networkbench.agent.impl.util.Base64Codec;

import java.util.Map;

/**
 * Payloads kept in the app's preferences until they go up, under their time: keys and values are stored
 * Base64-encoded; {@link #remove} takes the key as it was given.
 */
public class DataStore {

    private final SharedPreferences prefs;

    public DataStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String data, long timeStamp) {
        prefs.edit().putString(Base64Codec.encode(String.valueOf(timeStamp)), Base64Codec.encode(data)).apply();
    }

    public void saveData(String data, long timeStamp) {
        put(data, timeStamp);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void remove(String key) {
        prefs.edit().remove(Base64Codec.encode(key)).apply();
    }
}
