package highway;

import java.util.ArrayList;
import java.util.List;

/** The product repository under this name: highway.JetSelf (highway.ItemRepository). */
public class ProductManager {
    public static final ProductManager instance = new ProductManager();

    public static ProductManager getInstance() { return instance; }

    public father.JetSelf getProduct(int id) { return JetSelf.aerie().getItemById(id); }
    /** Whether the repository's lot details (margins per lot) are shown: its vertical mode. */
    public boolean isDetailEnabled() { return JetSelf.aerie().isVertical(); }
    /** The product's record, whose quote fields (last, low, high, change) the rise chart shows. */
    public father.JetSelf getChartData(int id) { return getProduct(id); }
    public father.JetSelf findBySymbol(String id) { return JetSelf.aerie().getItem(id); }
}
