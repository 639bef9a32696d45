/*
 * Trade-screen calls forwarded to the repository returned by JetSelf.aerie(). Each getInstance()
 * points orders at the repository's pendingList, the same list OrderStore.pendingOrders receives.
 * getPosition looks among owned records through findOwned.
 */
package highway;

import java.util.ArrayList;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class TradeDataManager {
    public demonstration.RecordList orders;
    public static final TradeDataManager instance = new TradeDataManager();

    public static TradeDataManager getInstance() { instance.orders = JetSelf.aerie().pendingList; return instance; }

    public father.JetSelf getPosition(int id) { return JetSelf.aerie().findOwned(id); }

    public father.JetSelf getQuote(int id) { return JetSelf.aerie().getItemById(id); }

    public String getProductName(father.JetSelf item) { return JetSelf.aerie().nameOf(item); }

    /**
     * Returns displayName, while getProductName above returns nameOf.
     */
    public String getLabel(father.JetSelf item) { return JetSelf.aerie().displayName(item); }

    public demonstration.RecordList filterOrders(demonstration.RecordList list, int type) { return JetSelf.aerie().filterAndSort(list, type); }
}
