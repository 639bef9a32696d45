package miss;

/** What the chart data callback (religion.ChartDataCallback) draws the bars between two entries with, forward or backward. */
public interface ChartDrawer {
}
