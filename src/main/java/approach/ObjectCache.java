/*
 * Keeps a process-wide static map from string keys to arbitrary objects. Objects are passed
 * between components by key: store or save puts an object in, get peeks at it, take removes it as
 * it returns, and remove drops it. The map is created lazily by the first save, so reads and
 * removes before then return null or do nothing. Null keys and null objects are ignored. The
 * short-named methods forward to these operations.
 */
package approach;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ObjectCache {

    /**
     * Built once per process around a random UUID, so its value differs on every run.
     */
    public final static String KEY_PREFIX = newly.StringDecoder.decode("","") + UUID.randomUUID().toString() + newly.StringDecoder.decode("","");

    public static Map<String, Object> cache = null;

    public static String store(Object o) {
        if(o==null){
            return "";
        }
        // A fresh random UUID per call, so two stores of the same object get separate keys.
        String key = UUID.randomUUID().toString();

        save(key, o);

        return key;
    }

    public static void remove(String key) {
        if(cache==null || key == null){
            return;
        }
        if(cache.containsKey(key) ) {
            cache.remove(key);
        }
    }

    public static void save(String key, Object o) {
        if(key == null || o==null){
            return;
        }
        spiritual.DebugLog.log(newly.StringDecoder.decode("","") + key);
        if(cache==null){
            // Lazily created here; save is the only place the map is ever allocated.
            cache = new HashMap<>();
        }
        cache.put(key,o);
    }

    public static Object take(String key) {
        if(cache==null || key == null){
            return null;
        }
        if(cache.containsKey(key) ) {
            Object o = cache.get(key);

            // Unlike get, the entry is consumed, so a second take with the same key returns null.
            cache.remove(key);

            return o;
        }
        return null;
    }

    public static Object get(String key) {
        if(cache==null || key == null){
            return null;
        }
        if(cache.containsKey(key) ) {
            Object o = cache.get(key);

            return o;
        }
        return null;
    }

    // The same cache under the names its callers use.
    public static Object find(String key) {
        return get(key);
    }

    public static Object findActivity(String key) {
        return get(key);
    }

    public static Object getActivity(String key) {
        return get(key);
    }

    public static Object ventrodorsal(String key) {
        return get(key);
    }

    public static void imprudent(String key, Object o) {
        save(key, o);
    }

    public static void hulda(String key) {
        remove(key);
    }
}
