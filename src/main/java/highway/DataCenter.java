package highway;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository) — products, the template profile's scaled amounts, the tiered-fee flag and a product's held positions. */
public class DataCenter {
    public static final DataCenter instance = new DataCenter();

    public static DataCenter getInstance() { return instance; }

    public boolean isScaled() { return JetSelf.aerie().isTemplateProfile(); }

    public boolean isTierEnabled() { return JetSelf.aerie().getFlag(newly.StringCodec.decode("", "")); }

    public father.JetSelf getItem(int id) { return JetSelf.aerie().getItemById(id); }

    public demonstration.RecordList getItemList(int index) { return JetSelf.aerie().summarizeOwned(index); }
}
