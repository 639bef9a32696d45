package highway;

import java.util.ArrayList;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class ProductCatalog {
    public static final ProductCatalog instance = new ProductCatalog();

    public static ProductCatalog getInstance() { return instance; }

    public ArrayList<Integer> resolve(String group) { return JetSelf.aerie().buildGroupRequestIds(group); }
}
