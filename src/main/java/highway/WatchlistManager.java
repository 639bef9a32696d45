/*
 * Exposes the repository's selectedIds list and its first group item. Each getInstance() call
 * rebinds favorites to selectedIds. As a CopyOnWriteArrayList, the list can be iterated while
 * another thread changes it, because iterators see a snapshot.
 */
package highway;

import java.util.concurrent.CopyOnWriteArrayList;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class WatchlistManager {
    public CopyOnWriteArrayList<Integer> favorites;
    public static final WatchlistManager instance = new WatchlistManager();

    public static WatchlistManager getInstance() { instance.favorites = JetSelf.aerie().selectedIds; return instance; }

    public father.JetSelf getCurrentItem() { return JetSelf.aerie().firstGroupItem(); }

    public String describe(father.JetSelf item) { return JetSelf.aerie().displayName(item); }
}
