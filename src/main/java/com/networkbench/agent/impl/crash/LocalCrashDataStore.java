/*
 * Stores reports as Base64-encoded key and value pairs in a private preferences file named from
 * the given name. Callers read them back, still encoded, through getAll. They remove them by
 * encoded key, or by plain key through onUploaded, which encodes the key first.
 */
package com.networkbench.agent.impl.crash;

import android.content.Context;
import android.content.SharedPreferences;

import com.networkbench.agent.impl.util.Base64Codec;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link CrashDataStore} in the app's preferences.
 */
public class LocalCrashDataStore implements CrashDataStore {

    private final SharedPreferences prefs;

    public LocalCrashDataStore(Context context, String name) {
        prefs = context.getSharedPreferences("nbs_store" + name, Context.MODE_PRIVATE);
    }

    @Override
    public void save(String key, String value) {
        // apply writes in the background: the value is visible to getAll at once but reaches disk
        // later.
        prefs.edit().putString(Base64Codec.encode(key), Base64Codec.encode(value)).apply();
    }

    @Override
    public Map<String, String> getAll() {
        Map<String, String> all = new HashMap<String, String>();
        // String.valueOf turns any non-string entry in the file into text instead of failing.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            all.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return all;
    }

    @Override
    public void remove(String encodedKey) {
        prefs.edit().remove(encodedKey).apply();
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }

    @Override
    public void onUploaded(String key) {
        // Encoding the plain key the same way save did finds the stored entry.
        remove(Base64Codec.encode(key));
    }

    @Override
    public void onError() {
        // kept for the next start
    }
}
