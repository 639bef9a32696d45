/*
 * The eager singleton holds no data. Both methods read general.Cache's shared instance on every
 * call, so their results reflect the cache at that moment.
 */
package general;

/** The self-selected products cache under this name: general.Cache. */
public class ProductRepository {
    public static final ProductRepository instance = new ProductRepository();

    public static ProductRepository getInstance() { return instance; }

    public demonstration.RecordList getProducts(int no, boolean isList) { return Cache.getInstance().page(no, isList); }

    public int getCount() { return Cache.getInstance().size(); }
}
