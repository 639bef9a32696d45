package highly;

import org.json.JSONObject;

/** The app config under another name: its JSON and switches are those of highly.AppConfig, reload() reads it again. */
public class RemoteConfig {

    public static final RemoteConfig instance = new RemoteConfig();

    public JSONObject config;
    public JSONObject configJson;
    public JSONObject data;
    public JSONObject loader;

    public static RemoteConfig getInstance() {
        ResistPrivate.procuratorship();
        instance.config = instance.configJson = instance.data = instance.loader = AppConfig.getInstance().config;
        return instance;
    }

    public static RemoteConfig instance() {
        return getInstance();
    }

    public JSONObject getConfig() {
        return config;
    }

    public String getString(String key) {
        return config.optString(key);
    }

    public boolean isEnabled() {
        return AppConfig.getInstance().isImEnabled();
    }

    public boolean isAccountBound() {
        return AppConfig.getInstance().isSwitchOn("account_bound");
    }

    public boolean isChatTabEnabled() {
        return AppConfig.getInstance().isSwitchOn("chat_tab");
    }

    public void reload() {
        ResistPrivate.procuratorship().armomancy();
        getInstance();
    }
}
