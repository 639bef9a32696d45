package episode;

/**
 * JSON 工具：{@link JsonUtils} 在这些调用方的名字下（fillList、parseList 把数组读进列表）。
 */
public class JsonUtil extends JsonUtils {

    public static void fillList(demonstration.RecordList model, Object src) { addItems(model, src); }

    public static void parseList(demonstration.RecordList model, Object src) { addItems(model, src); }
}
