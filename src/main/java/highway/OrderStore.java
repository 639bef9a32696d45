package highway;

import java.util.ArrayList;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class OrderStore {
    public static final OrderStore instance = new OrderStore();

    public static OrderStore getInstance() { return instance; }

    public ArrayList<Integer> buildQuery(int id) { return JetSelf.aerie().buildRequestIds(id); }

    public demonstration.RecordList getOrders(int type, int status) { return JetSelf.aerie().filterOwned(type, status); }

    public demonstration.RecordList query(int type, int status) { return JetSelf.aerie().filterOwned(type, status); }

    public String getProductName(father.JetSelf item) { return JetSelf.aerie().nameOf(item); }
}
