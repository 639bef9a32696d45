package highway;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class DayRecordManager {
    public static final DayRecordManager instance = new DayRecordManager();

    public static DayRecordManager getInstance() { return instance; }

    public father.JetSelf getDayRecord(int id) { return JetSelf.aerie().getItemById(id); }
}
