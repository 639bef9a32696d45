package episode;

/** The JSON checks ({@link JsonHelper}) under the name the answers list uses: isValid is a JSON object or array. */
public class StringChecker extends JsonHelper {
}
