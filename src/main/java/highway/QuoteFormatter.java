package highway;

/** The product repository's display names (highway.JetSelf) under the quote menu's name. */
public class QuoteFormatter {
    public static final QuoteFormatter instance = new QuoteFormatter();

    public static QuoteFormatter getInstance() { return instance; }

    public String formatName(father.JetSelf item) { return JetSelf.aerie().displayName(item); }
}
