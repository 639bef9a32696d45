/*
 * Turns a JSON response string into a RecordList for one type. extractObject pulls a nested object
 * out of the root under a decoded key. parseType walks that object's keys and keeps those that
 * parseIndex reads as an integer equal to the requested type. It appends the items of each
 * matching non-empty array through JsonHelper.
 */
package parsing;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import demonstration.RecordList;
import episode.JsonHelper;
import text.StringDecoder;

public class QuoteListParser {

    /**
     * 选取 当前 列表 指定type 关联的 list
     *
     * @return 对应的 指定列表（循环遍历所有如果找不到，那么返回空列表）
     */
    public static RecordList parseType(String response, int type) {
        RecordList infos = new RecordList();
        JSONObject list = extractObject(response);
        // A missing or unparseable object yields an empty list rather than null.
        if (list == null) return infos;

        Iterator<String> it = list.keys();
        while (it.hasNext()) {
            String key = it.next();
            // Keys failing the pattern give -1 and are skipped, so a requested type of -1 never
            // matches; with type 2, only a key that parses to 2 contributes.
            if (parseIndex(key) != -1 && parseIndex(key) == type) {
                JSONArray jsonArray = list.optJSONArray(key);
                if (jsonArray != null && jsonArray.length() > 0) {
                    JsonHelper.addItems(infos, jsonArray);
                }
            }
        }
        return infos;
    }

    public static int parseIndex(String key) {
        if (key != null && key.length() > 0 && key.matches(StringDecoder.decode("", ""))) {
            return Integer.valueOf(key);
        }
        return -1;
    }

    /**
     * 提取字段
     */
    public static JSONObject extractObject(String json) {
        // Returns null for non-JSON input, a parse error or a root without the key.
        if (JsonHelper.isJson(json) == false) return null;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            if (jsonObject.has(StringDecoder.decode("", ""))) {
                jsonObject = jsonObject.optJSONObject(StringDecoder.decode("", ""));
            } else {
                jsonObject = null;
            }
        } catch (Exception e) {
            jsonObject = null;
        }
        return jsonObject;
    }
}
