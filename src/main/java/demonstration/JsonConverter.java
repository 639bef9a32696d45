/*
 * Each record's toJsonString is parsed into a JSONObject and put into one JSONArray, and the
 * array's text is returned.
 */
package demonstration;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 把记录列表写成 JSON 数组文本（每条记录一个对象），列表为空时给空串。
 */
public class JsonConverter {

    public static String toJson(List<father.JetSelf> items) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        JSONArray array = new JSONArray();
        for (father.JetSelf item : items) {
            // A record whose text fails to parse is dropped. If every record fails, the result is
            // "[]", not the empty string an empty list gives.
            try {
                array.put(new JSONObject(item.toJsonString()));
            } catch (Exception e) {
            }
        }
        return array.toString();
    }
}
