package appreciate;

import org.json.JSONArray;

/** appreciate.MenuHelper under the names its callers use: the configured tab and product-group lists. */
public class PrimaryPan extends MenuHelper {

    public static demonstration.RecordList elaboration() { return loadItems(); }

    public static demonstration.RecordList biedermeier() { return loadCachedItems(); }

    public static demonstration.RecordList shammy() { return loadSavedItems(); }

    public static demonstration.RecordList carpus() { return loadLocalItems(); }

    public static demonstration.RecordList interrogator(JSONArray array) { return parseItems(array); }
}
