/*
 * A stateless wrapper that returns the repository's displayName for an item. It fetches the
 * repository through JetSelf.aerie() on each call instead of keeping a reference.
 */
package highway;

import java.util.concurrent.ConcurrentHashMap;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class ProductNameResolver {
    public static final ProductNameResolver instance = new ProductNameResolver();

    public static ProductNameResolver getInstance() { return instance; }

    public String getSubName(father.JetSelf item) { return JetSelf.aerie().displayName(item); }
}
