package counselor;

/** The recommended products ({@link Recommended}) under a quote adapter's names. */
public class PortfolioQuote extends Recommended {

    public static demonstration.RecordList create() {
        return nous();
    }
}
