package counselor;

/** The recommended products ({@link Recommended}) under a quote adapter's names. */
public class PreferredQuotes extends Recommended {

    public static demonstration.RecordList getList() {
        return nous();
    }
}
