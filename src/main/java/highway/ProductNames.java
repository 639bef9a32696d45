package highway;

import java.util.concurrent.ConcurrentHashMap;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class ProductNames {
    public static final ProductNames instance = new ProductNames();

    public static ProductNames getInstance() { return instance; }

    public String getDisplayName(father.JetSelf item) { return JetSelf.aerie().displayName(item); }
}
