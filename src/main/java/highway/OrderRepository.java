package highway;

import java.util.concurrent.ConcurrentHashMap;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class OrderRepository {
    public static final OrderRepository instance = new OrderRepository();

    public static OrderRepository getInstance() { return instance; }

    public father.JetSelf getOrder(int id) { return JetSelf.aerie().findPending(id); }

    /** The summed-up position of one product on one side (buy/sell), as the close and one-key screens show it. */
    public father.JetSelf findOrder(int id, int tradeType) {
        demonstration.RecordList owned = JetSelf.aerie().summarizeOwned(tradeType);
        for (int i = 0; i < owned.size(); i++) {
            if (owned.get(i).getInt(newly.StringCodec.decode("", "")) == id) {
                return owned.get(i);
            }
        }
        return null;
    }
}
