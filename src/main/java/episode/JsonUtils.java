package episode;

/**
 * JSON 工具：{@link JsonHelper} 在这些调用方的名字下。
 */
public class JsonUtils extends JsonHelper {
}
