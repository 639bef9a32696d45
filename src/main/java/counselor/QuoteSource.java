package counselor;

/** The recommended products ({@link Recommended}) under a quote list's names. */
public class QuoteSource extends Recommended {

    public static demonstration.RecordList getList() {
        return nous();
    }
}
