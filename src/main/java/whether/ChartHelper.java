package whether;

import java.util.ArrayList;

import elementary.pound.generally.train.DevelopShortly;

import grain.critic.son.distant.IndicatorData;

/** What the plain K-line page tells the helper that fills its main and vice charts. */
public interface ChartHelper {

    void initCharts();

    void setMode(boolean landscape);

    void setFormatter(department.PriceFormat format);

    void setPeriod(int period);

    void setBars(ArrayList<DevelopShortly> bars);

    void setMainLines(IndicatorData lines);

    void setViceLines(IndicatorData lines);

    /** Shows the bars and lines set for this product and period code. */
    void setup(int stockId, int chartType, int interval);

    /** Draws the lines set again. */
    void redraw();

    /** A new latest bar. */
    void appendQuote(miss.QuoteSnapshot quote);

    /** The latest bar changed. */
    void updateQuote(miss.QuoteSnapshot quote);
}
