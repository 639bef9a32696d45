/*
 * A stateless pass-through to the repository returned by JetSelf.aerie(). get() and getInstance()
 * return the same object. getCategory and findItem both look up by getItemById, and getTitle
 * returns displayName.
 */
package highway;

/** The product repository under this name: highway.JetSelf (highway.ItemRepository). */
public class Repository {
    public static final Repository instance = new Repository();

    public static Repository get() { return instance; }
    public static Repository getInstance() { return instance; }

    public String getTitle(father.JetSelf item) { return JetSelf.aerie().displayName(item); }
    public father.JetSelf getCategory(int id) { return JetSelf.aerie().getItemById(id); }
    public father.JetSelf findItem(int id) { return JetSelf.aerie().getItemById(id); }
}
