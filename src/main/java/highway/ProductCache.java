/*
 * A thin entry point onto the repository returned by JetSelf.aerie(). It offers a product lookup
 * by id and the request-id list built for that id, and stores nothing besides the shared instance.
 */
package highway;

import java.util.ArrayList;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class ProductCache {
    public static final ProductCache instance = new ProductCache();

    public static ProductCache getInstance() { return instance; }

    public father.JetSelf getProduct(int id) { return JetSelf.aerie().getItemById(id); }

    public ArrayList<Integer> getQuoteKey(int id) { return JetSelf.aerie().buildRequestIds(id); }
}
