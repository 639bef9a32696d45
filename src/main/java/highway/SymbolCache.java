package highway;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class SymbolCache {
    public static final SymbolCache instance = new SymbolCache();

    public static SymbolCache getInstance() { return instance; }

    public father.JetSelf find(int id) { return JetSelf.aerie().getItemById(id); }
}
