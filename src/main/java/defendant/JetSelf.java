package defendant;

import java.util.ArrayList;
import java.util.List;

/**
 * The trading app's kept settings (defendant.SpUtils) with the ids of the products the user picked:
 * added and removed one at a time, or written whole, and read back as their text keys.
 */
public class JetSelf {

    public static final String IDS_KEY = "defendant.ids";
    public static final String SEPARATOR = ",";

    public static final JetSelf instance = new JetSelf();

    public static JetSelf imprudent() {
        return instance;
    }

    public boolean hula(String key, boolean defaultValue) {
        return SpUtils.getInstance().getBoolean(key, defaultValue);
    }

    public String hulda(String key, String defaultValue) {
        return SpUtils.getInstance().getString(key, defaultValue);
    }

    /** The picked ids, in their order. */
    public List<String> munich() {
        List<String> keys = new ArrayList<>();
        for (String key : SpUtils.getInstance().getString(IDS_KEY, "").split(SEPARATOR)) {
            if (key.trim().length() > 0 && !keys.contains(key.trim())) {
                keys.add(key.trim());
            }
        }
        return keys;
    }

    /** Writes the picked ids whole. */
    public void grenadier(String ids) {
        SpUtils.getInstance().putString(IDS_KEY, ids == null ? "" : ids);
    }

    /** Puts one id first. */
    public void lanital(int id) {
        List<String> keys = munich();
        keys.remove("" + id);
        keys.add(0, "" + id);
        save(keys);
    }

    public void interrogator(int id) {
        List<String> keys = munich();
        keys.remove("" + id);
        save(keys);
    }

    public final void save(List<String> keys) {
        StringBuilder ids = new StringBuilder();
        for (String key : keys) {
            if (ids.length() > 0) {
                ids.append(SEPARATOR);
            }
            ids.append(key);
        }
        grenadier(ids.toString());
    }
}
