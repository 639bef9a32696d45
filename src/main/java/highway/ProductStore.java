/*
 * Product-list and selection calls passed through to the repository returned by JetSelf.aerie().
 * loadProducts reads getSelectedItems, the same source used by QuoteManager.getSelfList and
 * QuoteRepository.getQuoteList. save hands a list to setSelected. No list is stored here.
 */
package highway;

import java.util.ArrayList;
import java.util.List;

/** The product repository under this name: highway.JetSelf (highway.ItemRepository). */
public class ProductStore {
    public static final ProductStore instance = new ProductStore();

    public static ProductStore getInstance() { return instance; }

    public ArrayList<Integer> getCodes(String type) { return JetSelf.aerie().buildGroupRequestIds(type); }
    public String getDisplayName(father.JetSelf item) { return JetSelf.aerie().displayName(item); }
    public father.JetSelf getProduct(int id) { return JetSelf.aerie().getItemById(id); }
    public demonstration.RecordList loadProducts() { return JetSelf.aerie().getSelectedItems(); }
    /**
     * The sync flag goes to setSelected unchanged; what it controls is decided there.
     */
    public void save(demonstration.RecordList list, boolean sync) { JetSelf.aerie().setSelected(list, sync); }
    public demonstration.RecordList getProducts(String type) { return JetSelf.aerie().queryGroup(type); }
    public boolean hasData(String key) { return JetSelf.aerie().getFlag(key); }
    /**
     * Same call as getCodes, so for the same type both return buildGroupRequestIds' result.
     */
    public ArrayList<Integer> requestForKey(String type) { return JetSelf.aerie().buildGroupRequestIds(type); }
    public ArrayList<Integer> requestForProduct(int id) { return JetSelf.aerie().buildRequestIds(id); }
}
