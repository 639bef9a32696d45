package episode;

import java.util.List;

/** The JSON list helpers ({@link JsonHelper}) under the name the quick entries use: parseItems adds each record. */
public class ItemParser extends JsonHelper {

    public static void parseItems(List<father.JetSelf> list, Object source) {
        addToList(list, source);
    }
}
