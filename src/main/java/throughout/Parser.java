package throughout;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a content answer into records: the answer's data part holds the items of each requested id (under
 * that id) or the items themselves.
 */
public class Parser {

    public static demonstration.RecordList parse(String json, int id) {
        demonstration.RecordList list = new demonstration.RecordList();
        try {
            Object data = json.trim().startsWith("[") ? new JSONArray(json) : new JSONObject(json);
            if (data instanceof JSONObject && ((JSONObject) data).has(newly.StringDecoder.decode("", ""))) {
                data = ((JSONObject) data).opt(newly.StringDecoder.decode("", ""));
            }
            if (data instanceof JSONObject && ((JSONObject) data).has("" + id)) {
                data = ((JSONObject) data).opt("" + id);
            }
            episode.JsonHelper.addItems(list, data);
        } catch (Exception e) {
            spiritual.LogUtil.error(Parser.class.getSimpleName(), e.toString());
        }
        return list;
    }
}
