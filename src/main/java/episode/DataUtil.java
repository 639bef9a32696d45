package episode;

/** The JSON list helpers ({@link JsonHelper}) under the name the home page uses; isNumber is its number check. */
public class DataUtil extends JsonHelper {

    public static boolean isNumber(String text) {
        return matchesPattern(text);
    }
}
