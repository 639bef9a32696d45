package setting;

import org.json.JSONObject;

/**
 * 使用帮助页的配置：应用配置中的帮助页一节（页面名、背景等）。
 */
public class GuideConfig {

    /**
     * Returns null when AppConfig has no config or that section is absent or not an object.
     */
    public JSONObject load() {
        JSONObject config = highly.AppConfig.getInstance().getConfig();
        return config == null ? null : config.optJSONObject(newly.StringCodec.decode("", ""));
    }
}
