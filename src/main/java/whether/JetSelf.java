/*
 * Gives the chart helper a second set of method names. Each default method passes its arguments
 * unchanged to the matching ChartHelper method, so an implementer writes only the ChartHelper
 * methods plus grenadier and imprudent. Those two quote callbacks have no default and take
 * miss.JetSelf rather than miss.QuoteSnapshot.
 */
package whether;

import java.util.ArrayList;

import elementary.pound.generally.train.DevelopShortly;

import grain.critic.son.distant.IndicatorData;

/** The chart helper ({@link ChartHelper}) under the obfuscated K-line page's names. */
public interface JetSelf extends ChartHelper {

    default void ventrodorsal(department.WishMoral format) {
        setFormatter(format);
    }

    default void munich(IndicatorData lines) {
        setMainLines(lines);
    }

    default void helix(IndicatorData lines) {
        setViceLines(lines);
    }

    default void lanital() {
        redraw();
    }

    default void shammy(boolean mode) {
        setMode(mode);
    }

    default void backstairs() {
        initCharts();
    }

    default void interrogator(ArrayList<DevelopShortly> bars) {
        setBars(bars);
    }

    default void hulda(int stockId, int chartType, int interval) {
        setup(stockId, chartType, interval);
    }

    default void hula(int period) {
        setPeriod(period);
    }

    /** A new latest bar. */
    void grenadier(miss.JetSelf quote);

    /** The latest bar changed. */
    void imprudent(miss.JetSelf quote);
}
