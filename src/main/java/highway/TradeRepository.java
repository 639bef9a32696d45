/*
 * A stateless forwarder. Product names come from nameOf, and queryTrades filters and sorts a list
 * the caller supplies through filterAndSort with type unchanged. No trade data is stored here.
 */
package highway;

import java.util.concurrent.ConcurrentHashMap;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class TradeRepository {
    public static final TradeRepository instance = new TradeRepository();

    public static TradeRepository getInstance() { return instance; }

    public String getProductName(father.JetSelf item) { return JetSelf.aerie().nameOf(item); }

    public demonstration.RecordList queryTrades(demonstration.RecordList list, int type) { return JetSelf.aerie().filterAndSort(list, type); }
}
