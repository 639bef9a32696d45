package enter;

/** The chart's scroll state as the chart data callback (religion.ChartDataCallback) is told it. */
public class ScrollState {
}
