package appreciate;

/** The important tabs' configuration ({@link MenuHelper}) under the name the tab page uses: loadTabs is its item list. */
public class TabRepository extends MenuHelper {

    public demonstration.RecordList loadTabs() {
        return loadItemsOrDefault();
    }
}
