package demonstration;

/** The tabs of a paged screen: one record per page, in order. */
public class TabConfig {
    public RecordList tabs = new RecordList();

    public int getTabCount() {
        return tabs.size();
    }
}
