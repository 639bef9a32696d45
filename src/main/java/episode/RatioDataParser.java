package episode;

/** The JSON list helpers ({@link JsonHelper}) under the name the ratio chart reads its rows with (parse). */
public class RatioDataParser extends JsonHelper {
}
