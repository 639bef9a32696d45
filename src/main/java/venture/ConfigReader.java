/*
 * Reads entries from the JSON object held by the ConfigStore singleton, each under a key produced
 * by StringDecoder.decode. The string readers use optString, which yields an empty string for a
 * missing key, and they differ only in what they return when the lookup throws, for example when
 * the config is null. readItems() passes a non-empty array to parseItems(), which turns each
 * flagged object into a father.JetSelf record and collects the records in a
 * demonstration.RecordList. The object readers check the config for null first and return null
 * when it is absent.
 */
package venture;

import highly.AppEnvironment;
import highly.ConfigStore;
import newly.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigReader {

    public String readStringOrEmpty() {
        try {
            // 启用环境
            if (ConfigStore.getInstance().isEnvironmentEnabled()) {
                String value = ConfigStore.getInstance().config.optString(StringDecoder.decode("", ""));
                return value;
            } else {
                String value = ConfigStore.getInstance().config.optString(StringDecoder.decode("", ""));
                return value;
            }
        } catch (Exception e) {
            // Any exception, such as a null config, becomes an empty string, so callers of this
            // method never get null.
            return "";
        }
    }

    public demonstration.RecordList readItems() {
        JSONArray items;
        // 启用环境
        if (ConfigStore.getInstance().isEnvironmentEnabled()) {
            items = ConfigStore.getInstance().config.optJSONArray(StringDecoder.decode("", ""));
            if (items != null && items.length() > 0) {
                return parseItems(items);
            }
        } else {
            items = ConfigStore.getInstance().config.optJSONArray(StringDecoder.decode("", ""));
            if (items != null && items.length() > 0) {
                return parseItems(items);
            }
        }
        // A missing, non-array or empty value yields a new empty list rather than null.
        return new demonstration.RecordList();
    }

    public JSONObject readObject() {
        if (ConfigStore.getInstance().config != null) {
            // optJSONObject also gives null when the key is missing or its value is not an object,
            // so callers must handle null in every case.
            return ConfigStore.getInstance().config.optJSONObject(StringDecoder.decode("", ""));
        }
        return null;
    }

    /**
     * 解析配置条目
     */
    public demonstration.RecordList parseItems(JSONArray items) {
        demonstration.RecordList itemList = new demonstration.RecordList();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            String firstField = item.optString(StringDecoder.decode("", ""));
            // optBoolean defaults to false, so an item without this field, or with a false value,
            // adds no record.
            boolean flag = item.optBoolean(StringDecoder.decode("", ""));
            if (flag) {
                father.JetSelf trade = new father.JetSelf();
                trade.put(StringDecoder.decode("", ""), firstField);
                // 按当前环境名选择取值字段
                if (AppEnvironment.getInstance().getName().equals(StringDecoder.decode("", ""))) {
                    trade.put(StringDecoder.decode("", ""), item.optString(StringDecoder.decode("", "")));
                } else {
                    trade.put(StringDecoder.decode("", ""), item.optString(StringDecoder.decode("", "")));
                }
                trade.put(StringDecoder.decode("", ""), item.optString(StringDecoder.decode("", "")));
                trade.put(StringDecoder.decode("", ""), item.optString(StringDecoder.decode("", "")));
                trade.put(StringDecoder.decode("", ""), item.optString(StringDecoder.decode("", "")));
                trade.put(StringDecoder.decode("", ""), item.optString(StringDecoder.decode("", "")));
                trade.put(StringDecoder.decode("", ""), item.optString(StringDecoder.decode("", "")));
                itemList.add(trade);
            }
        }
        return itemList;
    }

    public JSONObject readObjectOrNull() {
        if (ConfigStore.getInstance().config != null) {
            return ConfigStore.getInstance().config.optJSONObject(StringDecoder.decode("", ""));
        }
        return null;
    }

    public String readStringOrNull() {
        try {
           return ConfigStore.getInstance().config.optString(StringDecoder.decode("", ""));
        } catch (Exception e) {
            // Unlike readText(), a failure is reported as null here, while a missing key still
            // gives an empty string.
            return null;
        }
    }

    public String readText() {
        try {
            return ConfigStore.getInstance().config.optString(StringDecoder.decode("", ""));
        } catch (Exception e) {
            return "";
        }
    }

}
