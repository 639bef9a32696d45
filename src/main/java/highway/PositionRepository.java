/*
 * Forwards position queries to the repository returned by JetSelf.aerie() and keeps no state.
 * getPositions unwraps the filterOwned result with getItems(), so callers get a java.util.List of
 * items rather than a RecordList.
 */
package highway;

import java.util.concurrent.ConcurrentHashMap;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class PositionRepository {
    public static final PositionRepository instance = new PositionRepository();

    public static PositionRepository getInstance() { return instance; }

    public java.util.List<father.JetSelf> getPositions(int type, int status) { return JetSelf.aerie().filterOwned(type, status).getItems(); }

    public String getProductName(father.JetSelf item) { return JetSelf.aerie().nameOf(item); }

    public father.JetSelf findPosition(int productId, int direction) { return JetSelf.aerie().needlestone(productId); }
}
