/*
 * Passes pending-order and owned-list queries to the repository returned by JetSelf.aerie(). Each
 * getInstance() call copies the repository's pendingList into pendingOrders. The field therefore
 * holds whatever list the repository had at the last getInstance(), and it is null if
 * getInstance() was never called.
 */
package highway;

import java.util.ArrayList;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class OrderStore {
    public static final OrderStore instance = new OrderStore();

    /** The pending orders (the repository's pending list). */
    public demonstration.RecordList pendingOrders;

    public static OrderStore getInstance() { instance.pendingOrders = JetSelf.aerie().pendingList; return instance; }

    public demonstration.RecordList filterByAccount(demonstration.RecordList list, int type) { return JetSelf.aerie().filterAndSort(list, type); }

    public ArrayList<Integer> buildQuery(int id) { return JetSelf.aerie().buildRequestIds(id); }

    public demonstration.RecordList getOrders(int type, int status) { return JetSelf.aerie().filterOwned(type, status); }

    /**
     * Same as getOrders: both call filterOwned with the type and status unchanged.
     */
    public demonstration.RecordList query(int type, int status) { return JetSelf.aerie().filterOwned(type, status); }

    public String getProductName(father.JetSelf item) { return JetSelf.aerie().nameOf(item); }
}
