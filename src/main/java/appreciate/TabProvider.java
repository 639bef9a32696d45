package appreciate;

/** The configured product-group tabs ({@link MenuHelper#loadItems}) under the watchlist page's name. */
public class TabProvider {

    public static demonstration.RecordList getTabs() {
        return MenuHelper.loadItems();
    }
}
