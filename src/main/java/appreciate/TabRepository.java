package appreciate;

/** The news tabs as the app's config lists them ({@link MenuHelper}). */
public class TabRepository extends MenuHelper {

    public demonstration.RecordList loadTabs() {
        return loadLocalItems();
    }
}
