/*
 * Holds no data itself: getProducts collects from, and setProducts resets, general.Cache's shared
 * instance, so every reference sees the same products.
 */
package general;

/** The self-selected products cache under this name: general.Cache. */
public class ProductStore {
    public static final ProductStore instance = new ProductStore();

    public static ProductStore getInstance() { return instance; }

    public demonstration.RecordList getProducts() { return Cache.getInstance().collect(); }

    public void setProducts(demonstration.RecordList list) { Cache.getInstance().reset(list); }
}
