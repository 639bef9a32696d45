package highway;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository) — held positions, their names and the account record. */
public class PositionStore {
    public father.JetSelf cache;
    public static final PositionStore instance = new PositionStore();

    public static PositionStore getInstance() { instance.cache = JetSelf.aerie().hula; return instance; }

    public father.JetSelf getPosition(int id) { return JetSelf.aerie().reluctate(id); }

    public String formatName(father.JetSelf item) { return JetSelf.aerie().inebriate(item); }
}
