/*
 * Watchlist and quote-list calls delegated to the repository returned by JetSelf.aerie(); the
 * class holds no state. addSelf and removeSelf go to select and unselect, and getSelfList returns
 * getSelectedItems, so these three together work on the repository's selection.
 */
package highway;

import java.util.ArrayList;
import java.util.List;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class QuoteManager {
    public static final QuoteManager instance = new QuoteManager();

    public static QuoteManager getInstance() { return instance; }

    public void addSelf(father.JetSelf item) { JetSelf.aerie().select(item); }
    public void removeSelf(father.JetSelf item) { JetSelf.aerie().unselect(item); }
    public demonstration.RecordList getSelfList() { return JetSelf.aerie().getSelectedItems(); }
    public demonstration.RecordList getListByType(String type) { return JetSelf.aerie().queryGroup(type); }
    public demonstration.RecordList filterByType(demonstration.RecordList list, int type) { return JetSelf.aerie().filterAndSort(list, type); }
    public String getSubName(father.JetSelf item) { return JetSelf.aerie().displayName(item); }
    /**
     * getPosition returns positionOf's int for the id. getPositionCount instead returns the owned
     * count from getOwnedCount.
     */
    public int getPosition(int id) { return JetSelf.aerie().positionOf(id); }
    public int getPositionCount(int id) { return JetSelf.aerie().getOwnedCount(id); }
    /**
     * isEnabled and isEmpty make the identical getFlag call, so both report the same flag for a
     * given key.
     */
    public boolean isEnabled(String key) { return JetSelf.aerie().getFlag(key); }
    public boolean isEmpty(String key) { return JetSelf.aerie().getFlag(key); }
    /**
     * sortedCopy uses sortByRank and sort uses sortByValue, which are two different orderings. The
     * mode is passed through unchanged to whichever one is called.
     */
    public demonstration.RecordList sortedCopy(demonstration.RecordList list, int mode) { return JetSelf.aerie().sortByRank(list, mode); }
    public demonstration.RecordList sort(demonstration.RecordList list, int mode) { return JetSelf.aerie().sortByValue(list, mode); }
}
