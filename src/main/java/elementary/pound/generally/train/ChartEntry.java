package elementary.pound.generally.train;

/** A K-line bar ({@link DevelopShortly}) under the name the chart data (enter.ChartData) gives it. */
public class ChartEntry extends DevelopShortly {
}
