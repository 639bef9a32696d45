package highway;

import java.util.concurrent.ConcurrentHashMap;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class OrderRepository {
    public static final OrderRepository instance = new OrderRepository();

    public static OrderRepository getInstance() { return instance; }

    public father.JetSelf getOrder(int id) { return JetSelf.aerie().findPending(id); }
}
