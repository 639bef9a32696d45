/*
 * Gathers most of the repository's product, position and flag queries behind one object, each
 * method making a single call on JetSelf.aerie(). The only state is positions, which getInstance()
 * points at the repository's ownedList on every call. Reading instance.positions without calling
 * getInstance() first can give null or a list the repository no longer holds.
 */
package highway;

import java.util.ArrayList;
import java.util.List;

/** The product repository under this name: highway.JetSelf (highway.ItemRepository). */
public class ProductRepository {
    public static final ProductRepository instance = new ProductRepository();

    /** The held positions (the repository's owned list). */
    public demonstration.RecordList positions;

    public static ProductRepository getInstance() { instance.positions = JetSelf.aerie().ownedList; return instance; }

    public int indexOf(int id) { return JetSelf.aerie().positionOf(id); }
    public demonstration.RecordList selectPositions(demonstration.RecordList list, int type) { return JetSelf.aerie().filterAndSort(list, type); }
    public void bindList(demonstration.RecordList list) { JetSelf.aerie().indexPositions(list); }

    public father.JetSelf findById(int id) { return JetSelf.aerie().getItemById(id); }
    /**
     * The String overload uses getItem, not getItemById, so the two findById forms use different
     * repository lookups.
     */
    public father.JetSelf findById(String id) { return JetSelf.aerie().getItem(id); }
    /**
     * findProduct, getProduct and getQuote make the same getItemById call as findById(int), so
     * they return the same record for the same id.
     */
    public father.JetSelf findProduct(int id) { return JetSelf.aerie().getItemById(id); }
    public father.JetSelf getProduct(int id) { return JetSelf.aerie().getItemById(id); }
    public father.JetSelf getQuote(int id) { return JetSelf.aerie().getItemById(id); }
    /** The order of a product's position: the position's own record (order number and levels). */
    public father.JetSelf getOrder(int productId, int positionId) { return JetSelf.aerie().findOwned(positionId); }
    /**
     * Returns firstGroupItem, the same item WatchlistManager.getCurrentItem and
     * Manager.getFirstItem return.
     */
    public father.JetSelf getDefaultProduct() { return JetSelf.aerie().firstGroupItem(); }
    /**
     * getProductName and getShortName both return nameOf. getTitle returns displayName, which is a
     * different string source.
     */
    public String getProductName(father.JetSelf item) { return JetSelf.aerie().nameOf(item); }
    public String getShortName(father.JetSelf item) { return JetSelf.aerie().nameOf(item); }
    public String getTitle(father.JetSelf item) { return JetSelf.aerie().displayName(item); }
    public demonstration.RecordList getProductsByType(String type) { return JetSelf.aerie().queryGroup(type); }
    public boolean isLoaded(String key) { return JetSelf.aerie().getFlag(key); }
    /**
     * isHedgeEnabled reads isVertical, the same mode ProductManager uses to decide whether lot
     * details show. isCnyMode reads isTemplateProfile instead.
     */
    public boolean isHedgeEnabled() { return JetSelf.aerie().isVertical(); }
    public boolean isCnyMode() { return JetSelf.aerie().isTemplateProfile(); }
}
