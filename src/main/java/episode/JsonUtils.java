package episode;

import org.json.JSONObject;

/**
 * JSON 工具的另一个名字：{@link JsonHelper}（是否 JSON 文本、把对象的键值填进数据项、把数组读进列表）。
 */
public class JsonUtils extends JsonHelper {

    public static boolean isJson(String str) { return isWrapped(str); }

    public static boolean isValid(String str) { return isWrapped(str); }

    public static void fill(father.JetSelf m, JSONObject obj) { fillFromJson(m, obj); }

    public static void parse(father.JetSelf m, JSONObject obj) { fillFromJson(m, obj); }

    public static void readItems(demonstration.RecordList model, Object src) { addItems(model, src); }
}
