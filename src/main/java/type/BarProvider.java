/*
 * Chart provider that also exposes bar data and three bar state flags.
 */
package type;

public interface BarProvider extends ad.ChartProvider {
    behavior.JetSelf getBarData();

    boolean isBarShown();
    boolean isBarCollapsed();
    boolean isBarLocked();
}
