/*
 * Exposes the repository's owned-position queries and its trackedIds map under position-screen
 * names. Each getInstance() call rebinds selectedOrders to the repository's trackedIds. Because
 * this is a reference assignment, the field and the repository share one map object at that
 * moment, and changes made through either show in the other.
 */
package highway;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class PositionManager {
    public ConcurrentHashMap<String, Integer> selectedOrders;
    public static final PositionManager instance = new PositionManager();

    public static PositionManager getInstance() { instance.selectedOrders = JetSelf.aerie().trackedIds; return instance; }

    public demonstration.RecordList getPositions(int type, int status) { return JetSelf.aerie().filterOwned(type, status); }

    public demonstration.RecordList filterPositions(demonstration.RecordList list, int type) { return JetSelf.aerie().filterAndSort(list, type); }

    public String getProductName(father.JetSelf item) { return JetSelf.aerie().nameOf(item); }

    /**
     * Only reorders the given list through selectedFirst, the same call
     * QuoteRepository.arrangeSelfList makes.
     */
    public demonstration.RecordList getConditionPositions(demonstration.RecordList list) { return JetSelf.aerie().selectedFirst(list); }
}
