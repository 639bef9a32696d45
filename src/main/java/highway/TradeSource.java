/*
 * Fetches owned records filtered by type and status through filterOwned, the same call made by
 * OrderStore.getOrders and PositionManager.getPositions.
 */
package highway;

import java.util.concurrent.ConcurrentHashMap;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class TradeSource {
    public static final TradeSource instance = new TradeSource();

    public static TradeSource getInstance() { return instance; }

    public demonstration.RecordList loadTrades(int type, int status) { return JetSelf.aerie().filterOwned(type, status); }
}
