package likely;

/**
 * Asks the quote core for a product's K-lines (period, count, flag); the core is the stand-in (sustain.JetSelf),
 * which records the product the chart looks at, like {@link sustain.ChartLoader}.
 */
public class DataManager {
    public static final DataManager instance = new DataManager();

    public static DataManager getInstance() {
        return instance;
    }

    public void requestKLine(int productId, int period, int count, int flag) {
        sustain.JetSelf.reluctate().grenadier(productId);
    }
}
