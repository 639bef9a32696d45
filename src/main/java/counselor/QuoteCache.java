package counselor;

/** The recommended products ({@link Recommended}) under a quote list's names. */
public class QuoteCache extends Recommended {

    public static demonstration.RecordList snapshot() {
        return nous();
    }
}
