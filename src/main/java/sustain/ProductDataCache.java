package sustain;

/**
 * What the quote/trade core keeps per product: its properties (a JSON object) and its margin tiers
 * (a JSON array). The core is a stand-in here (sustain.JetSelf, see sustain.CoreService): it holds no
 * product details, so each query gives no data ("") and the callers show their no-data rows.
 */
public class ProductDataCache {
    public static final ProductDataCache instance = new ProductDataCache();

    public static ProductDataCache getInstance() { return instance; }

    public String getProperties(int productId) { return ""; }

    public String getMarginTiers(int productId) { return ""; }

    public String getProductJson(int productId) { return getProperties(productId); }

    public String getLotJson(int productId) { return getMarginTiers(productId); }
}
