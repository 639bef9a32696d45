package highway;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class DataCache {
    public static final DataCache instance = new DataCache();

    public static DataCache getInstance() { return instance; }

    public demonstration.RecordList getArray(String group) { return JetSelf.aerie().queryGroup(group); }
}
