package highway;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class TagCache {
    public static final TagCache instance = new TagCache();

    public static TagCache getInstance() { return instance; }

    public father.JetSelf find(String id) { return JetSelf.aerie().getItem(id); }
}
