package sustain;

import android.text.TextUtils;

import highly.AppConfig;

import java.util.ArrayList;

/**
 * The items read in each list: per kind and list (channel), the ids of the items opened, kept in the settings
 * (AppConfig) so a list marks them read again the next time.
 */
public class ReadRecordDao {

    public static ReadRecordDao instance;

    public static synchronized ReadRecordDao getInstance() {
        if (instance == null) {
            instance = new ReadRecordDao();
        }
        return instance;
    }

    public final String key(int kind, String list) {
        return "read_" + kind + "_" + list;
    }

    public synchronized void add(int kind, String list, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        queryReadIds(kind, list, ids);
        try {
            if (ids.contains(Integer.parseInt(id))) {
                return;
            }
        } catch (NumberFormatException e) {
            return;
        }
        String kept = AppConfig.getInstance().getString(key(kind, list));
        AppConfig.getInstance().putString(key(kind, list), TextUtils.isEmpty(kept) ? id : kept + "," + id);
    }

    public synchronized void queryReadIds(int kind, String list, ArrayList<Integer> out) {
        String kept = AppConfig.getInstance().getString(key(kind, list));
        if (TextUtils.isEmpty(kept)) {
            return;
        }
        for (String id : kept.split(",")) {
            try {
                out.add(Integer.parseInt(id));
            } catch (NumberFormatException ignored) {
            }
        }
    }
}
