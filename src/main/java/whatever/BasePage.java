package whatever;

import java.util.List;

/** Grid chart data under its plain name ({@link JetSelf}). */
public class BasePage<T extends reservation.JetSelf<?>> extends JetSelf<T> {

    public BasePage() {
    }

    public BasePage(List<String> xVals, List<T> dataSets) {
        super(xVals, dataSets);
    }
}
