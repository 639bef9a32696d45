package highway;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository); the row's name, subtitle and order badge. */
public class ItemFormatter {
    public static final ItemFormatter instance = new ItemFormatter();

    public static ItemFormatter instance() { return instance; }

    public String name(father.JetSelf item) { return JetSelf.aerie().nameOf(item); }

    public String subtitle(father.JetSelf item) { return JetSelf.aerie().displayName(item); }

    public int badgeCount(int id) { return JetSelf.aerie().getOwnedCount(id); }
}
