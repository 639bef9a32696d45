package highly;

import org.json.JSONObject;

/**
 * The app's configuration: the config JSON the address table loads (highly.SilentGate hands it here)
 * and the switches read from it.
 */
public class AppConfig {

    public static volatile AppConfig instance;

    public JSONObject config = new JSONObject();

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public boolean isCodeLoginEnabled() {
        return config.optBoolean("code_login");
    }
}
