package whatever;

import java.util.List;

/** The obfuscated name of the data of the charts on an x/y grid (lines, bars, candles, scatter, bubbles). */
public class JetSelf<T extends reservation.JetSelf<?>> extends different.JetSelf<T> {

    public JetSelf() {
    }

    public JetSelf(List<String> xVals) {
        super(xVals);
    }

    public JetSelf(List<String> xVals, List<T> dataSets) {
        super(xVals, dataSets);
    }
}
