package highway;

import java.util.concurrent.ConcurrentHashMap;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class TickerStore {
    public static final TickerStore instance = new TickerStore();

    public static TickerStore getInstance() { return instance; }

    public father.JetSelf getTicker(String id) { return JetSelf.aerie().getItem(id); }
}
