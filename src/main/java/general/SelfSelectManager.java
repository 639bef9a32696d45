/*
 * Holds no state. add, remove and count each forward to Cache.getInstance(), so changes made here
 * show up through the other facades over that cache, such as ProductStore.
 */
package general;

/** The self-selected products cache under this name: general.Cache. */
public class SelfSelectManager {
    public static final SelfSelectManager instance = new SelfSelectManager();

    public static SelfSelectManager getInstance() { return instance; }

    public void add(father.JetSelf item) { Cache.getInstance().add(item); }

    public void remove(father.JetSelf item) { Cache.getInstance().remove(item); }

    public int count() { return Cache.getInstance().size(); }
}
