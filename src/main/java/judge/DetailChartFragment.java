package judge;

/**
 * The tick detail page ({@link ChartDetailFragment}) under the name the main chart page gives it: new indices set its
 * range, a quote's latest tick is added (refreshQuote), a product's data re-applies the detail, reset clears it.
 */
public class DetailChartFragment extends ChartDetailFragment {

    public void updateIndices(int symbolIndex, int periodIndex) {
        setRange(symbolIndex, periodIndex);
    }

    public void applyTickData(father.JetSelf quote) {
        applyDetail(quote);
    }

    public void refreshQuote(father.JetSelf quote) {
        updateLatest(quote);
    }

    public void updateSymbolData(father.JetSelf quote) {
        applyDetail(quote);
    }

    public void reset() {
        clearData();
    }
}
