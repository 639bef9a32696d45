/*
 * Keeps every favourite in one JSON object stored as a single string under KEY: each call re-reads
 * and parses it, and each change writes the whole object back. The lazy getInstance and the
 * methods that read and write are synchronized, so their read-modify-write steps do not interleave
 * across threads.
 */
package sustain;

import android.text.TextUtils;

import highly.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's favourites: each kept item's data (its fields as JSON) under its id, kept in the settings (AppConfig).
 */
public class CollectManager {

    public static final String KEY = "collected";

    public static CollectManager instance;

    public static synchronized CollectManager getInstance() {
        if (instance == null) {
            instance = new CollectManager();
        }
        return instance;
    }

    /**
     * A missing, empty or unparsable stored string yields an empty object, so an unreadable value
     * is replaced on the next add or remove.
     */
    public final JSONObject all() {
        String kept = AppConfig.getInstance().getString(KEY);
        try {
            return TextUtils.isEmpty(kept) ? new JSONObject() : new JSONObject(kept);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public synchronized boolean isCollected(String id) {
        return !TextUtils.isEmpty(id) && all().has(id);
    }

    public synchronized void add(String id, String data) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        JSONObject all = all();
        try {
            all.put(id, data);
        } catch (JSONException e) {
            return;
        }
        AppConfig.getInstance().putString(KEY, all.toString());
    }

    public synchronized void remove(String id) {
        JSONObject all = all();
        all.remove(id);
        AppConfig.getInstance().putString(KEY, all.toString());
    }
}
