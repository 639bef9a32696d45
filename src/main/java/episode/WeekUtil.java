package episode;

import org.json.JSONArray;

/** {@link JsonHelper} under the names the check-in helper uses: the week's records from a JSON list. */
public class WeekUtil {

    public static void fill(demonstration.RecordList model, JSONArray data) {
        JsonHelper.addItems(model, data);
    }

    public static boolean isValid(String s) {
        return JsonHelper.isValid(s);
    }
}
