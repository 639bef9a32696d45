package highway;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository) — held positions, their names and the account record. */
public class PositionStore {
    public father.JetSelf cache;
    public static final PositionStore instance = new PositionStore();

    public static PositionStore getInstance() { instance.cache = JetSelf.aerie().hula; return instance; }

    public father.JetSelf getPosition(int id) { return JetSelf.aerie().reluctate(id); }

    /** A product's position by its id (the one-key modify form's name). */
    public father.JetSelf findPosition(int productId, int positionId) { return getPosition(positionId); }

    public String formatName(father.JetSelf item) { return JetSelf.aerie().inebriate(item); }
}
