/*
 * Keeps the application's manifest meta-data in one shared Bundle, so that later lookups do not
 * query the package manager again. load copies the meta-data in, and getString reads one key as
 * text. Until load succeeds the Bundle is empty, so every key reads as an empty string.
 */
package highly;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 应用配置属性：清单 application 节点下的 meta-data。
 */
public class AppProperties {
    public static AppProperties instance;
    public Bundle values = new Bundle();

    public static AppProperties getInstance() {
        if (instance == null) {
            instance = new AppProperties();
        }
        return instance;
    }

    /**
     * If the package is not found, or the manifest has no meta-data, the previous values stay in
     * place.
     */
    public void load(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                values = info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    public String getString(String key) {
        Object value = values.get(key);
        // Non-text values are turned into text with String.valueOf, so an integer 5 comes back as
        // "5". A missing key gives "".
        return value == null ? "" : String.valueOf(value);
    }
}
