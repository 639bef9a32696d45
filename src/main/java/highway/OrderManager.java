/*
 * Forwards each call to the repository returned by JetSelf.aerie() and keeps no logic of its own.
 * instance() copies the repository's profile into quote before returning the shared object, and
 * getInstance() goes through instance(). Until one of them has run, quote is null.
 */
package highway;

import java.util.ArrayList;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class OrderManager {
    public static final OrderManager instance = new OrderManager();

    public father.JetSelf quote;

    public static OrderManager instance() { instance.quote = JetSelf.aerie().profile; return instance; }

    public static OrderManager getInstance() { return instance(); }

    public ArrayList<Integer> getDefault(int id) { return JetSelf.aerie().buildRequestIds(id); }

    /**
     * Looks the id up through findPending, not through getItemById, which the product lookups in
     * the other classes use.
     */
    public father.JetSelf getOrder(int id) { return JetSelf.aerie().findPending(id); }

    public String getProductName(father.JetSelf item) { return JetSelf.aerie().nameOf(item); }

    public String describe(father.JetSelf order) { return JetSelf.aerie().nameOf(order); }

    public ArrayList<Integer> getValue(int id) { return JetSelf.aerie().buildRequestIds(id); }

    public boolean isEnabled(String key) { return JetSelf.aerie().getFlag(key); }
}
