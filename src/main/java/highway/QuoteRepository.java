/*
 * Quote and watchlist list calls delegated to the repository returned by JetSelf.aerie(), with no
 * fields besides the shared instance. It builds request ids from a whole id list, reads group and
 * selected lists, reorders them, and changes the selection through select and unselect.
 */
package highway;

import java.util.ArrayList;
import java.util.List;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class QuoteRepository {
    public static final QuoteRepository instance = new QuoteRepository();

    public static QuoteRepository getInstance() { return instance; }

    /**
     * Takes a list of ids through buildRequestIdsWith, whereas the other request builders take one
     * id or a group.
     */
    public ArrayList<Integer> buildRequest(List<Integer> ids) { return JetSelf.aerie().buildRequestIdsWith(ids); }
    public String getDisplayName(father.JetSelf item) { return JetSelf.aerie().displayName(item); }
    public String getProductName(father.JetSelf item) { return JetSelf.aerie().nameOf(item); }
    public demonstration.RecordList getQuoteList() { return JetSelf.aerie().getSelectedItems(); }
    /**
     * getQuotes and loadList make the same queryGroup call.
     */
    public demonstration.RecordList getQuotes(String type) { return JetSelf.aerie().queryGroup(type); }
    public demonstration.RecordList loadList(String type) { return JetSelf.aerie().queryGroup(type); }
    public boolean isEnabled(String key) { return JetSelf.aerie().getFlag(key); }
    /**
     * Takes no type argument and orders the list through sortEmptyLast.
     */
    public demonstration.RecordList arrangeByType(demonstration.RecordList list) { return JetSelf.aerie().sortEmptyLast(list); }
    public demonstration.RecordList arrange(demonstration.RecordList list, int type) { return JetSelf.aerie().sortByValue(list, type); }
    public void addSelf(father.JetSelf item) { JetSelf.aerie().select(item); }
    public void removeSelf(father.JetSelf item) { JetSelf.aerie().unselect(item); }
    public demonstration.RecordList arrangeSelfList(demonstration.RecordList list) { return JetSelf.aerie().selectedFirst(list); }
    /**
     * Goes to sortByValue, the same call arrange makes. It does not use filterAndSort, which
     * QuoteManager.filterByType calls under the same name.
     */
    public demonstration.RecordList filterByType(demonstration.RecordList list, int type) { return JetSelf.aerie().sortByValue(list, type); }
}
