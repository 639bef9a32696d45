package type;

public interface BarProvider extends ad.ChartProvider {
    behavior.BarChartData getBarData();

    boolean isBarShown();
    boolean isBarCollapsed();
    boolean isBarLocked();
}
