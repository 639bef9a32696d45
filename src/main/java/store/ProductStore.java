package store;

/** The product repository (highway.JetSelf) under the name the index chart view reads its product by. */
public class ProductStore {
    public static final ProductStore instance = new ProductStore();

    public static ProductStore getInstance() { return instance; }

    public father.JetSelf getProduct(int id) { return highway.JetSelf.aerie().getItemById(id); }
}
