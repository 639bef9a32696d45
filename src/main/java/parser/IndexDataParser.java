package parser;

/** The JSON list helpers ({@link episode.JsonHelper}) under the name the index chart reads its rows with (parse). */
public class IndexDataParser extends episode.JsonHelper {
}
