package highway;

import java.util.HashSet;

/** The product repository under this name: highway.JetSelf (highway.ItemRepository); pending holds the ids a screen is still waiting on. */
public class Cache {
    public static final Cache instance = new Cache();

    public final HashSet<Integer> pending = new HashSet<>();

    public static Cache instance() { return instance; }
    public static Cache get() { return instance; }

    public String getTitle(father.JetSelf item) { return JetSelf.aerie().displayName(item); }
    public String format(father.JetSelf item) { return JetSelf.aerie().displayName(item); }
    public father.JetSelf find(int id) { return JetSelf.aerie().getItemById(id); }
}
